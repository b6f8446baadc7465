/*
 * A Moxy view-state proxy for the subscription prices screen: every view call is wrapped in a
 * command, handed to viewCommands, and then forwarded to each attached view. beforeApply lets the
 * command's strategy update the queue, so views that attach later receive queued commands on
 * replay. afterApply runs only when at least one view was called. AddToEndSingleStrategy commands
 * replace an earlier one with the same tag and stay for replay, while OneExecutionStateStrategy
 * commands are dropped once delivered.
 */
package app.subscription;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class SubscriptionViewState extends MvpViewState<SubscriptionPricesView> implements SubscriptionPricesView {
	@Override
	public void showSignIn() {
		// The sign-in button state uses AddToEndSingle, so a view attaching later gets showSignIn
		// again on replay.
		ShowSignInButtonCommand command = new ShowSignInButtonCommand();
		viewCommands.beforeApply(command);

		// With no view attached, the method returns before afterApply, and the queued command
		// waits for the next attach.
		if (hasNotView())
		{
			return;
		}

		for (SubscriptionPricesView view : views) {
			view.showSignIn();
		}

		// afterApply lets the strategy decide what stays queued once every attached view has been
		// called. AddToEndSingle commands stay for replay.
		viewCommands.afterApply(command);
	}

	/**
	 * A one-shot close request: once delivered it leaves the queue, so a view that reattaches is
	 * not closed again.
	 */
	public final class ExitCommand extends ViewCommand<SubscriptionPricesView> {
		public ExitCommand() {
			super("exit", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(@NonNull SubscriptionPricesView view) {
			view.close();
		}
	}

	@Override
	public void close() {
		ExitCommand command = new ExitCommand();
		viewCommands.beforeApply(command);

		// Returning before afterApply keeps this one-execution command queued, so the close
		// reaches the next view that attaches.
		if (hasNotView())
		{
			return;
		}

		for (SubscriptionPricesView view : views) {
			view.close();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * The tag showSignInDialog keys this command in the queue, while apply forwards to
	 * showAgreementDialog.
	 */
	public final class ShowSignInDialogCommand extends ViewCommand<SubscriptionPricesView> {
		public ShowSignInDialogCommand() {
			super("showSignInDialog", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(@NonNull SubscriptionPricesView view) {
			view.showAgreementDialog();
		}
	}

	@Override
	public void showAgreementDialog() {
		ShowSignInDialogCommand command = new ShowSignInDialogCommand();
		viewCommands.beforeApply(command);

		if (hasNotView())
		{
			return;
		}

		for (SubscriptionPricesView view : views) {
			view.showAgreementDialog();
		}

		viewCommands.afterApply(command);
	}


	/**
	 * Forwards to showPaymentInfoDialog under the tag showInterviewDialog. It is one-execution, so
	 * it is not replayed after delivery.
	 */
	public final class ShowInterviewDialogCommand extends ViewCommand<SubscriptionPricesView> {
		public ShowInterviewDialogCommand() {
			super("showInterviewDialog", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(@NonNull SubscriptionPricesView view) {
			view.showPaymentInfoDialog();
		}
	}

	@Override
	public void showPaymentInfoDialog() {
		ShowInterviewDialogCommand command = new ShowInterviewDialogCommand();
		viewCommands.beforeApply(command);

		if (hasNotView())
		{
			return;
		}

		for (SubscriptionPricesView view : views) {
			view.showPaymentInfoDialog();
		}

		viewCommands.afterApply(command);
	}

	public final class ShowRobokassaAgreementDialogCommand extends ViewCommand<SubscriptionPricesView> {
		/**
		 * The agreement text is kept so a delayed delivery passes the same value to
		 * showRobokassaAgreement.
		 */
		public final String agreement;
		public ShowRobokassaAgreementDialogCommand(String agreement) {
			super("showRobokassaAgreementDialog", OneExecutionStateStrategy.class);
			this.agreement = agreement;
		}

		@Override
		public void apply(@NonNull SubscriptionPricesView view) {
			view.showRobokassaAgreement(agreement);
		}
	}

	@Override
	public void showRobokassaAgreement(String agreement) {
		ShowRobokassaAgreementDialogCommand command = new ShowRobokassaAgreementDialogCommand(agreement);
		viewCommands.beforeApply(command);

		if (hasNotView())
		{
			return;
		}

		for (SubscriptionPricesView view : views) {
			view.showRobokassaAgreement(agreement);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * The constructor takes visible first, while setFreeDownloadButton and apply pass it last. The
	 * fields keep the values for replay.
	 */
	public final class SetRewardedGroupVisibilityAndTextCommand extends ViewCommand<SubscriptionPricesView> {
		public final boolean visible;
		public final String primaryText;
		public final String secondaryText;

		public SetRewardedGroupVisibilityAndTextCommand(boolean visible, String primaryText, String secondaryText) {
			// Under AddToEndSingle, a newer call removes the queued command with this tag, so only
			// the latest visibility and texts are replayed.
			super("setRewardedGroupVisibilityAndText", AddToEndSingleStrategy.class);
			this.visible = visible;
			this.primaryText = primaryText;
			this.secondaryText = secondaryText;
		}

		@Override
		public void apply(@NonNull SubscriptionPricesView view) {
			view.setFreeDownloadButton(primaryText, secondaryText, visible);
		}
	}

	@Override
	public void setFreeDownloadButton(String primaryText, String secondaryText, boolean visible) {
		SetRewardedGroupVisibilityAndTextCommand command = new SetRewardedGroupVisibilityAndTextCommand(visible, primaryText, secondaryText);
		viewCommands.beforeApply(command);

		if (hasNotView())
		{
			return;
		}

		for (SubscriptionPricesView view : views) {
			view.setFreeDownloadButton(primaryText, secondaryText, visible);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Same shape as the rewarded-group command, forwarding to setAgreement with visible last.
	 */
	public final class SetRobokassaAgreementVisibilityAndTextCommand extends ViewCommand<SubscriptionPricesView> {
		public final boolean visible;
		public final String primaryText;
		public final String secondaryText;

		public SetRobokassaAgreementVisibilityAndTextCommand(boolean visible, String primaryText, String secondaryText) {
			super("setRobokassaAgreementVisibilityAndText", AddToEndSingleStrategy.class);
			this.visible = visible;
			this.primaryText = primaryText;
			this.secondaryText = secondaryText;
		}

		@Override
		public void apply(@NonNull SubscriptionPricesView view) {
			view.setAgreement(primaryText, secondaryText, visible);
		}
	}

	@Override
	public void setAgreement(String primaryText, String secondaryText, boolean visible) {
		SetRobokassaAgreementVisibilityAndTextCommand command =
				new SetRobokassaAgreementVisibilityAndTextCommand(visible, primaryText, secondaryText);
		viewCommands.beforeApply(command);

		if (hasNotView())
		{
			return;
		}

		for (SubscriptionPricesView view : views) {
			view.setAgreement(primaryText, secondaryText, visible);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Forwards to showNotice. Only the latest text and visibility survive in the queue.
	 */
	public final class SetWatchAdsButtonVisibilityAndTextCommand extends ViewCommand<SubscriptionPricesView> {
		public final boolean visible;
		public final String text;
		public SetWatchAdsButtonVisibilityAndTextCommand(boolean visible, String text) {
			super("setWatchAdsButtonVisibilityAndText", AddToEndSingleStrategy.class);
			this.visible = visible;
			this.text = text;
		}

		@Override
		public void apply(@NonNull SubscriptionPricesView view) {
			view.showNotice(text, visible);
		}
	}

	@Override
	public void showNotice(String text, boolean visible) {
		SetWatchAdsButtonVisibilityAndTextCommand command = new SetWatchAdsButtonVisibilityAndTextCommand(visible, text);
		viewCommands.beforeApply(command);

		if (hasNotView())
		{
			return;
		}

		for (SubscriptionPricesView view : views) {
			view.showNotice(text, visible);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * The latest continue-without-feature visibility, replayed to views that attach later.
	 */
	public final class SetContinueButtonVisibilityCommand extends ViewCommand<SubscriptionPricesView> {
		public final boolean visible;
		public SetContinueButtonVisibilityCommand(boolean visible) {
			super("setContinueButtonVisibility", AddToEndSingleStrategy.class);
			this.visible = visible;
		}

		@Override
		public void apply(@NonNull SubscriptionPricesView view) {
			view.setContinueWithoutFeatureVisible(visible);
		}
	}

	@Override
	public void setContinueWithoutFeatureVisible(boolean visible) {
		SetContinueButtonVisibilityCommand command = new SetContinueButtonVisibilityCommand(visible);
		viewCommands.beforeApply(command);

		if (hasNotView())
		{
			return;
		}

		for (SubscriptionPricesView view : views) {
			view.setContinueWithoutFeatureVisible(visible);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Holds the four color ints in the order given and passes them to setPlanBackgrounds in that
	 * same order.
	 */
	public final class UpdateContractViewsColorCommand extends ViewCommand<SubscriptionPricesView> {
		public final int colorA;
		public final int colorB;
		public final int colorC;
		public final int colorD;
		public UpdateContractViewsColorCommand(int colorA, int colorB, int colorC, int colorD) {
			super("updateContractViewsColor", AddToEndSingleStrategy.class);
			this.colorA = colorA;
			this.colorB = colorB;
			this.colorC = colorC;
			this.colorD = colorD;
		}

		@Override
		public void apply(@NonNull SubscriptionPricesView view) {
			view.setPlanBackgrounds(colorA, colorB, colorC, colorD);
		}
	}

	@Override
	public void setPlanBackgrounds(@ColorInt int colorA, @ColorInt int colorB, @ColorInt int colorC, @ColorInt int colorD) {
		UpdateContractViewsColorCommand command = new UpdateContractViewsColorCommand(colorA, colorB, colorC, colorD);
		viewCommands.beforeApply(command);

		if (hasNotView())
		{
			return;
		}

		for (SubscriptionPricesView view : views) {
			view.setPlanBackgrounds(colorA, colorB, colorC, colorD);
		}

		viewCommands.afterApply(command);
	}


	public final class UpdateDiscountVisibilityAndPricesCommand extends ViewCommand<SubscriptionPricesView> {
		public final boolean visible;
		/**
		 * titles and prices keep the caller's array references, not copies. Changes made to those
		 * arrays after the call show up when the command is replayed.
		 */
		public final String[] titles;
		public final String[] prices;
		public UpdateDiscountVisibilityAndPricesCommand(boolean visible, String[] titles, String[] prices) {
			super("updateDiscountVisibilityAndPrices", AddToEndSingleStrategy.class);
			this.visible = visible;
			this.titles = titles;
			this.prices = prices;
		}

		@Override
		public void apply(@NonNull SubscriptionPricesView view) {
			view.showPrices(visible, titles, prices);
		}
	}

	@Override
	public void showPrices(boolean visible, String[] titles, String[] prices) {
		// The command is built and queued before the views check, so the prices reach a view that
		// attaches later.
		UpdateDiscountVisibilityAndPricesCommand command = new UpdateDiscountVisibilityAndPricesCommand(visible, titles, prices);
		viewCommands.beforeApply(command);

		if (hasNotView())
		{
			return;
		}

		for (SubscriptionPricesView view : views) {
			view.showPrices(visible, titles, prices);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * A one-execution command under the tag sendClickFreeResult that calls
	 * clearRewardResultListeners once.
	 */
	public final class SendClickFreeResultCommand extends ViewCommand<SubscriptionPricesView> {
		public SendClickFreeResultCommand() {
			super("sendClickFreeResult", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(@NonNull SubscriptionPricesView view) {
			view.clearRewardResultListeners();
		}
	}

	@Override
	public void clearRewardResultListeners() {
		SendClickFreeResultCommand command = new SendClickFreeResultCommand();
		viewCommands.beforeApply(command);

		if (hasNotView())
		{
			return;
		}

		for (SubscriptionPricesView view : views) {
			view.clearRewardResultListeners();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * The constructor takes paymentUrl before requestCode, while openPayment and apply take
	 * requestCode first. openPayment swaps them when building the command.
	 */
	public final class ShowPaymentActivityCommand extends ViewCommand<SubscriptionPricesView> {
		public final String paymentUrl;
		public final int requestCode;
		public final boolean fullscreen;
		public ShowPaymentActivityCommand(String paymentUrl, int requestCode, boolean fullscreen) {
			// One-execution, so each call opens the payment screen once and replay does not open
			// it again for a reattached view.
			super("showPaymentActivity", OneExecutionStateStrategy.class);
			this.paymentUrl = paymentUrl;
			this.requestCode = requestCode;
			this.fullscreen = fullscreen;
		}

		@Override
		public void apply(@NonNull SubscriptionPricesView view) {
			view.openPayment(requestCode, paymentUrl, fullscreen);
		}
	}

	@Override
	public void openPayment(int requestCode, String paymentUrl, boolean fullscreen) {
		ShowPaymentActivityCommand command = new ShowPaymentActivityCommand(paymentUrl, requestCode, fullscreen);
		viewCommands.beforeApply(command);

		if (hasNotView())
		{
			return;
		}

		for (SubscriptionPricesView view : views) {
			view.openPayment(requestCode, paymentUrl, fullscreen);
		}

		viewCommands.afterApply(command);
	}


	public final class SetSubscriptionGroupVisibilityCommand extends ViewCommand<SubscriptionPricesView> {
		public final boolean visible;

		public SetSubscriptionGroupVisibilityCommand(boolean visible) {
			super("setSubscriptionGroupVisibility", AddToEndSingleStrategy.class);
			this.visible = visible;
		}

		@Override
		public void apply(@NonNull SubscriptionPricesView view) {
			view.setSubscriptionVisible(visible);
		}
	}

	@Override
	public void setSubscriptionVisible(boolean visible) {
		SetSubscriptionGroupVisibilityCommand command = new SetSubscriptionGroupVisibilityCommand(visible);
		viewCommands.beforeApply(command);

		if (hasNotView())
		{
			return;
		}

		for (SubscriptionPricesView view : views) {
			view.setSubscriptionVisible(visible);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * The constructor order is enabled then color, the reverse of setButtonEnabledAndColors, and
	 * apply restores the method's order.
	 */
	public final class SetButtonEnabledAndColorsCommand extends ViewCommand<SubscriptionPricesView> {
		public final boolean enabled;
		public final int color;

		public SetButtonEnabledAndColorsCommand(boolean enabled, int color) {
			super("setButtonEnabledAndColors", AddToEndSingleStrategy.class);
			this.enabled = enabled;
			this.color = color;
		}

		@Override
		public void apply(@NonNull SubscriptionPricesView view) {
			view.setButtonEnabledAndColors(color, enabled);
		}
	}

	@Override
	public void setButtonEnabledAndColors(@ColorInt int color, boolean enabled) {
		SetButtonEnabledAndColorsCommand command = new SetButtonEnabledAndColorsCommand(enabled, color);
		viewCommands.beforeApply(command);

		if (hasNotView())
		{
			return;
		}

		for (SubscriptionPricesView view : views) {
			view.setButtonEnabledAndColors(color, enabled);
		}

		viewCommands.afterApply(command);
	}


	/**
	 * Uses the tag showSingInButton with AddToEndSingle, so repeated calls keep a single queued
	 * entry.
	 */
	public final class ShowSignInButtonCommand extends ViewCommand<SubscriptionPricesView> {
		public ShowSignInButtonCommand() {
			super("showSingInButton", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(@NonNull SubscriptionPricesView view) {
			view.showSignIn();
		}
	}

	/**
	 * Only the latest layout id stays queued, so each newly attached view gets addCustomView with
	 * it.
	 */
	public final class SetContainerLayoutCommand extends ViewCommand<SubscriptionPricesView> {
		public final int layoutId;

		public SetContainerLayoutCommand(@LayoutRes int layoutId) {
			super("setContainerLayout", AddToEndSingleStrategy.class);
			this.layoutId = layoutId;
		}

		@Override
		public void apply(@NonNull SubscriptionPricesView view) {
			view.addCustomView(layoutId);
		}
	}

	@Override
	public void addCustomView(@LayoutRes int layoutId) {
		SetContainerLayoutCommand command = new SetContainerLayoutCommand(layoutId);
		viewCommands.beforeApply(command);

		if (hasNotView())
		{
			return;
		}

		for (SubscriptionPricesView view : views) {
			view.addCustomView(layoutId);
		}

		viewCommands.afterApply(command);
	}
}
