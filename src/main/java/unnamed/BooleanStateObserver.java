/*
 * Observes a Boolean live value for the verification code fragment held in target, with kind
 * choosing the reaction; the value is unboxed, so a null value throws.
 */
package unnamed;

import androidx.lifecycle.Observer;

import account.login.country.VerificationCodeFragment;

public final class BooleanStateObserver<T> implements Observer<T> {
    public final Object target;
    public final int kind;

    public BooleanStateObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        int i = this.kind;
        if (i == 0) {
            Boolean value = (Boolean) t;
            // Kind 0 reacts to both values, starting the countdown on true and resetting the
            // resend button on false; kind 1 reacts only to false.
            if (value.booleanValue()) {
                ((VerificationCodeFragment) this.target).startCountDown();
            } else {
                ((VerificationCodeFragment) this.target).resetResendButton();
            }
        } else if (i != 1) {
            // Any kind other than 0 or 1 throws a NullPointerException.
            throw null;
        } else if (!((Boolean) t).booleanValue()) {
            ((VerificationCodeFragment) this.target).resetResendButton();
        }
    }
}
