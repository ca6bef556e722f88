/*
 * Drives fingerprint login for a screen that owns an icon and a message view: it starts and
 * cancels a FingerprintManager authentication and recolours the icon and text as the system
 * reports results. startListening does nothing when the device has no fingerprint hardware or no
 * enrolled fingerprint, and stopListening ends the current attempt. Errors and help messages
 * appear in red and revert to the hint after ERROR_TIMEOUT_MILLIS. A hard error also calls onError
 * after that same delay, unless stopListening caused the cancellation. Success turns the views
 * green and calls onAuthenticated after SUCCESS_DELAY_MILLIS.
 */
package edu.welvedor.students.android.utility;

import android.graphics.PorterDuff;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.widget.ImageView;
import android.widget.TextView;

import edu.welvedor.students.android.R;

public class FingerprintLoginUIHelper extends FingerprintManager.AuthenticationCallback {

    /**
     * Both delays are in milliseconds and are passed to View.postDelayed.
     */
    private static final long ERROR_TIMEOUT_MILLIS = 1600;
    private static final long SUCCESS_DELAY_MILLIS = 1300;

    private final FingerprintManager mFingerprintManager;
    private final ImageView mIcon;
    private final TextView mErrorTextView;
    private final Callback mCallback;
    private CancellationSignal mCancellationSignal;

    /**
     * Set by stopListening so the error callback raised by its own cancel is ignored; each new
     * startListening clears it.
     */
    private boolean mSelfCancelled;

    /**
     * Restores the idle look with grey hint text and the plain icon; it is always posted on
     * mErrorTextView, so removeCallbacks must be called on that same view to cancel it.
     */
    private Runnable mResetErrorTextRunnable = new Runnable() {
        @Override
        public void run() {
            mErrorTextView.setTextColor(
                    mErrorTextView.getResources().getColor(R.color.wgu_default_text_off_steel, null));
            mErrorTextView.setText(
                    mErrorTextView.getResources().getString(R.string.fingerprint_hint));
            mIcon.setImageResource(R.drawable.ic_fingerprint);
            mIcon.setColorFilter(mIcon.getResources().getColor(R.color.wgu_default_text_off_steel), PorterDuff.Mode.SRC_ATOP);
        }
    };

    public FingerprintLoginUIHelper(FingerprintManager fingerprintManager,
                                    ImageView icon, TextView errorTextView, Callback callback) {
        mFingerprintManager = fingerprintManager;
        mIcon = icon;
        mErrorTextView = errorTextView;
        mCallback = callback;
    }

    public boolean isFingerprintAuthAvailable() {
        return mFingerprintManager.isHardwareDetected() &&
                mFingerprintManager.hasEnrolledFingerprints();
    }

    public void startListening(FingerprintManager.CryptoObject cryptoObject) {
        if (!isFingerprintAuthAvailable()) {
            return;
        }

        // A new signal is made for each attempt because a cancelled CancellationSignal stays
        // cancelled; stopListening uses it to end this attempt.
        mCancellationSignal = new CancellationSignal();
        mSelfCancelled = false;
        mFingerprintManager.authenticate(cryptoObject, mCancellationSignal, 0 /* flags */, this, null);
        mIcon.setImageResource(R.drawable.ic_fingerprint);
    }

    /**
     * The signal is set to null after cancel, so a second call, or a call before any start, does
     * nothing.
     */
    public void stopListening() {
        if (mCancellationSignal != null) {
            mSelfCancelled = true;
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // Cancelling through stopListening also raises this callback; the flag stops that from
        // showing an error or calling onError.
        if (!mSelfCancelled) {
            showError(errString);
            // onError runs 1600 ms later, the same delay after which showError's posted reset
            // brings back the hint.
            mIcon.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mCallback.onError();
                }
            }, ERROR_TIMEOUT_MILLIS);
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        // Help messages use the same red display and timed reset, but they don't end
        // authentication and no Callback method is called.
        showError(helpString);
    }

    @Override
    public void onAuthenticationFailed() {
        // A fingerprint that doesn't match only shows a message; no Callback method is called, so
        // the user can try again.
        showError(mIcon.getResources().getString(
                R.string.fingerprint_not_recognized));
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // Cancelling the pending reset keeps an earlier error's timer from turning the success
        // message back into the hint.
        mErrorTextView.removeCallbacks(mResetErrorTextRunnable);
        mIcon.setImageResource(R.drawable.ic_fingerprint_success);
        mIcon.setColorFilter(mIcon.getResources().getColor(R.color.wgu_mantis), PorterDuff.Mode.SRC_ATOP);
        mErrorTextView.setTextColor(
                mErrorTextView.getResources().getColor(R.color.wgu_mantis, null));
        mErrorTextView.setText(
                mErrorTextView.getResources().getString(R.string.fingerprint_success));
        mIcon.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCallback.onAuthenticated();
            }
        }, SUCCESS_DELAY_MILLIS);
    }

    private void showError(CharSequence error) {
        mIcon.setImageResource(R.drawable.ic_fingerprint_error);
        mIcon.setColorFilter(mIcon.getResources().getColor(R.color.wgu_danger_red), PorterDuff.Mode.SRC_ATOP);
        mErrorTextView.setText(error);

        mErrorTextView.setTextColor(
                mErrorTextView.getResources().getColor(R.color.wgu_danger_red, null));
        // Removing before posting leaves only the newest timer. With errors at 0 ms and 1000 ms,
        // the hint comes back at 2600 ms, not 1600 ms.
        mErrorTextView.removeCallbacks(mResetErrorTextRunnable);
        mErrorTextView.postDelayed(mResetErrorTextRunnable, ERROR_TIMEOUT_MILLIS);
    }

    public interface Callback {

        void onAuthenticated();

        void onError();
    }
}
