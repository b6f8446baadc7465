/*
 * Passes the text typed into a field to the home fragment's presenter as an entered URL when the
 * user presses Enter or the keyboard's done action.
 */
package app.settings2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class SettingsEditorActionListener implements TextView.OnEditorActionListener {
    public final HomeFragment fragment;

    public SettingsEditorActionListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    /**
     * Returns false in every case, so the event is not consumed and the text view's default
     * handling still runs after the presenter is notified.
     */
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        HomeFragment homeFragment = this.fragment;
        // Submit the entered text on the Enter key or the IME "done" action
        if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            homeFragment.getPresenter().onUrlEntered(textView.getText().toString());
        } else if (actionId == EditorInfo.IME_ACTION_DONE) {
            homeFragment.getPresenter().onUrlEntered(textView.getText().toString());
        }
        return false;
    }
}
