package app.di

import analytics.AnalyticsManager
import android.os.Bundle
import net.galvivik.helper.files.dialogs.info.FileInfoPresenter

internal class FileInfoPresenterFactory : Function2<zh.d_2, wh.a_2, Any?> {
    override fun invoke(scope: zh.d_2, params: wh.a_2): Any {
        // The Bundle lookup is given params; the analytics lookup is not.
        return FileInfoPresenter(
            arguments = androidx.fragment.app.i_2.c(
                scope, "\$this\$factory", params, "it", Bundle::class.java, null, null
            ) as Bundle,
            analyticsManager = scope.a(null, AnalyticsManager::class, null) as AnalyticsManager
        )
    }
}
