package net.galvivik.helper.browser.browser.notice.video

import moxy.MvpPresenter
import videonotice.YtVideoNoticeView

class YtVideoNoticePresenter : MvpPresenter<YtVideoNoticeView>()
