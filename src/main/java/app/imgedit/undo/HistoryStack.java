package app.imgedit.undo;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's bitmap history. currentIndex points at the shown entry (-1 when empty); undo and
 * redo move it, push records a new state after it.
 */
public class HistoryStack {

    public interface HistoryListener {
        void onHistoryChanged(HistoryStack history);
    }

    public final List<Bitmap> entries = new ArrayList<>();
    public int currentIndex = -1;
    public final List<HistoryListener> listeners = new ArrayList<>();

    /** The entry at currentIndex, or null when the index is outside the entries. */
    public synchronized Bitmap currentBitmap() {
        if (currentIndex < 0 || currentIndex >= entries.size()) {
            return null;
        }
        return entries.get(currentIndex);
    }

    /**
     * Records bitmap as the newest state: entries after currentIndex (the redo branch) are
     * dropped, bitmap is appended and becomes current, and listeners are told.
     */
    public synchronized void push(Bitmap bitmap) {
        if (currentIndex < -1) currentIndex = -1;
        if (currentIndex > entries.size() - 1) currentIndex = entries.size() - 1;
        while (entries.size() > currentIndex + 1) {
            entries.remove(entries.size() - 1);
        }
        entries.add(bitmap);
        currentIndex = entries.size() - 1;
        notifyListeners();
    }

    public void notifyListeners() {
        for (HistoryListener listener : new ArrayList<>(listeners)) {
            listener.onHistoryChanged(this);
        }
    }
}
