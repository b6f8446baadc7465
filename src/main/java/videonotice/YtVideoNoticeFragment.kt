package videonotice

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.fragment.sendFragmentResult
import app.listeners.ClickDispatcher
import com.example.savefromNew.R
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.browser.browser.notice.video.YtVideoNoticePresenter
import org.koin.android.ext.android.get

/** The notice over a video site's video page: icons of the other sites, each opening its site in the browser. */
class YtVideoNoticeFragment : MvpAppCompatFragment(R.layout.fragment_yt_video_notice), YtVideoNoticeView {

    val presenter by moxyPresenter { get<YtVideoNoticePresenter>() }

    /** The browser that hosts this notice loads the url (its "request_key_open_url" listener). */
    override fun openUrl(url: String) {
        sendFragmentResult("request_key_open_url", bundleOf("result_key_url" to url))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        for (id in intArrayOf(R.id.iv_vimeo, R.id.iv_twitter, R.id.iv_instagram, R.id.iv_facebook)) {
            view.findViewById<View>(id).setOnClickListener(ClickDispatcher(this, 2))
        }
    }
}
