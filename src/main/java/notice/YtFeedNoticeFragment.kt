package notice

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import com.example.savefromNew.R
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.browser.browser.notice.ribbon.YtFeedNoticePresenter
import org.koin.android.ext.android.get
import ui.listeners.ViewClickListener

/** The notice ribbon over the video site's feed: its text and a close button. */
class YtFeedNoticeFragment : MvpAppCompatFragment(R.layout.fragment_yt_feed_notice), YtFeedNoticeView {

    val presenter by moxyPresenter { get<YtFeedNoticePresenter>() }

    override fun close() {
        parentFragmentManager.commit { remove(this@YtFeedNoticeFragment) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.iv_close).setOnClickListener(ViewClickListener(this, 3))
    }
}
