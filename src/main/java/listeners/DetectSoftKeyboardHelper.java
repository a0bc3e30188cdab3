package listeners;

/* Soft keyboard detection: a screen that wants to hear when the keyboard opens or closes is a Listener. */
public class DetectSoftKeyboardHelper {

    public interface Listener {
        void onSoftKeyboardShown(boolean isShowing);
    }
}
