package app.payinru

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.savefromNew.R
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.subscription.brirebex.PayInRuPresenter
import org.koin.android.ext.android.get

/**
 * The popup that tells a user in Russia that Pro can be paid in rubles; SyncRepository.observe
 * says when it is due. Its close button closes it through the presenter's view state.
 */
class PayInRuDialog : MvpAppCompatDialogFragment(), PayInRuView {

    val presenter by moxyPresenter { get<PayInRuPresenter>() }

    override fun getTheme(): Int = R.style.TransparentDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_pay_in_ru, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn_close).setOnClickListener { presenter.viewState.close() }
    }

    override fun close() = dismiss()
}
