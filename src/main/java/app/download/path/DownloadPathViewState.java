/*
 * Moxy view state for a settings screen. Each SettingsView method wraps its arguments in a
 * ViewCommand, records it in the command queue, forwards the call to every attached view and then
 * finishes the command. The queue strategy decides what a view that attaches later receives.
 * One-shot actions (the dialogs, the support screen and closing) use OneExecutionStateStrategy.
 * The download path and the result listener use AddToEndSingleStrategy and are replayed on each
 * attach.
 */
package app.download.path;

import android.os.Bundle;


import java.util.Set;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;


public final class DownloadPathViewState extends MvpViewState<SettingsView> implements SettingsView {

    public final class OpenSupportScreenCommand extends ViewCommand<SettingsView> {
        public OpenSupportScreenCommand() {
            super("openSupportScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsView settingsView) {
            settingsView.openSupportScreen();
        }
    }

    /**
     * Keeps the key set and the callback, so a view that attaches or is recreated registers the
     * same fragment-result listener again; a newer call replaces the queued one.
     */
    public final class SetFragmentResultListenerCommand extends ViewCommand<SettingsView> {
        public final kotlin.jvm.functions.Function2<? super String, ? super Bundle, kotlin.Unit> listener;
        public final Set<String> keys;

        public SetFragmentResultListenerCommand(Set<String> set, kotlin.jvm.functions.Function2<? super String, ? super Bundle, kotlin.Unit> listener) {
            super("setFragmentResultListener", AddToEndSingleStrategy.class);
            this.keys = set;
            this.listener = listener;
        }

        @Override
        public void apply(SettingsView settingsView) {
            settingsView.listenForResults(this.keys, this.listener);
        }
    }

    public final class ExitCommand extends ViewCommand<SettingsView> {
        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsView settingsView) {
            settingsView.closeScreen();
        }
    }

    /**
     * Constructed as (path, index) but applies setDownloadPath(index, path), so the argument order
     * flips back when the command is replayed.
     */
    public final class SetDownloadPathInfoCommand extends ViewCommand<SettingsView> {
        public final String path;
        public final int index;

        public SetDownloadPathInfoCommand(String str, int i) {
            super("setDownloadPathInfo", AddToEndSingleStrategy.class);
            this.path = str;
            this.index = i;
        }

        @Override
        public void apply(SettingsView settingsView) {
            settingsView.setDownloadPath(this.index, this.path);
        }
    }

    public final class ShowThemeDialogCommand extends ViewCommand<SettingsView> {
        public ShowThemeDialogCommand() {
            super("showThemeDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsView settingsView) {
            settingsView.showThemeDialog();
        }
    }

    public final class ShowChangeDownloadPathDialogCommand extends ViewCommand<SettingsView> {
        public ShowChangeDownloadPathDialogCommand() {
            super("showChangeDownloadPathDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsView settingsView) {
            settingsView.showChangeDownloadPathDialog();
        }
    }

    @Override
    public void showChangeDownloadPathDialog() {
        ViewCommand showDialog = new ShowChangeDownloadPathDialogCommand();
        // beforeApply queues the command before the check for views. With none attached, the
        // method returns before afterApply, so the one-shot dialog stays queued and is shown once
        // when a view next attaches.
        viewCommands.beforeApply(showDialog);
        if (hasNotView()) {
            return;
        }
        for (SettingsView view : views) {
            view.showChangeDownloadPathDialog();
        }
        // afterApply lets OneExecutionStateStrategy drop the command, so a dialog already shown is
        // not shown again to a view that reattaches.
        viewCommands.afterApply(showDialog);
    }

    @Override
    public void showThemeDialog() {
        ViewCommand showDialog = new ShowThemeDialogCommand();
        viewCommands.beforeApply(showDialog);
        if (hasNotView()) {
            return;
        }
        for (SettingsView view : views) {
            view.showThemeDialog();
        }
        viewCommands.afterApply(showDialog);
    }

    @Override
    public void setDownloadPath(int i, String str) {
        // Takes the same arguments as the interface call, in the swapped order that the command
        // constructor expects.
        ViewCommand downloadPath = new SetDownloadPathInfoCommand(str, i);
        viewCommands.beforeApply(downloadPath);
        if (hasNotView()) {
            return;
        }
        for (SettingsView view : views) {
            view.setDownloadPath(i, str);
        }
        // For AddToEndSingleStrategy, afterApply changes nothing, so the latest path stays queued
        // for replay.
        viewCommands.afterApply(downloadPath);
    }

    @Override
    public void closeScreen() {
        ViewCommand closeScreen = new ExitCommand();
        // Closing is one-shot too; when no view is attached, it waits in the queue and closes the
        // next view that attaches.
        viewCommands.beforeApply(closeScreen);
        if (hasNotView()) {
            return;
        }
        for (SettingsView view : views) {
            view.closeScreen();
        }
        viewCommands.afterApply(closeScreen);
    }

    @Override
    public void listenForResults(Set<String> set, kotlin.jvm.functions.Function2<? super String, ? super Bundle, kotlin.Unit> listener) {
        ViewCommand listenForResults = new SetFragmentResultListenerCommand(set, listener);
        viewCommands.beforeApply(listenForResults);
        if (hasNotView()) {
            return;
        }
        for (SettingsView view : views) {
            view.listenForResults(set, listener);
        }
        // The listener command remains queued after delivery, so each reattached view receives it
        // again.
        viewCommands.afterApply(listenForResults);
    }

    @Override
    public void openSupportScreen() {
        ViewCommand openSupportScreen = new OpenSupportScreenCommand();
        viewCommands.beforeApply(openSupportScreen);
        if (hasNotView()) {
            return;
        }
        for (SettingsView view : views) {
            view.openSupportScreen();
        }
        viewCommands.afterApply(openSupportScreen);
    }
}
