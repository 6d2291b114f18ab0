/*
 * Stand-in for the handset's AMR player, which MicroEmulator lacks: its Manager plays wav, au,
 * mp3 and midi only. Not part of the MIDlet; it stands ahead of MicroEmulator on the class path
 * of the full edition's start command and tests. It reads an AMR stream's frames and plays them
 * silently in real time.
 */
package javax.microedition.media;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * Checks the AMR magic and counts frames to size the media at 20 ms each, then hands back a player
 * whose media time only follows the wall clock until a thread of its own ends it with
 * END_OF_MEDIA.
 */
public final class Manager {

    /** Bytes after the header byte of an AMR frame, by frame type; type 15 is NO_DATA. */
    private static final int[] PAYLOAD = {12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0};

    public static Player createPlayer(InputStream stream, String type) throws IOException, MediaException {
        if (stream == null) {
            throw new IllegalArgumentException("no stream");
        }
        if (!"audio/amr".equals(type)) {
            throw new MediaException("unsupported type " + type);
        }
        byte[] magic = "#!AMR\n".getBytes("US-ASCII");
        for (int i = 0; i < magic.length; i++) {
            if (stream.read() != magic[i]) {
                throw new MediaException("not an AMR stream");
            }
        }
        int frames = 0;
        int header;
        while ((header = stream.read()) != -1) {
            for (int i = PAYLOAD[(header >> 3) & 0x0F]; i > 0; i--) {
                if (stream.read() == -1) {
                    throw new MediaException("truncated AMR frame");
                }
            }
            frames++;
        }
        // Each frame counts 20000 microseconds, so 50 frames give 1000000, one second.
        return new AmrPlayer(frames * 20000L);
    }

    /** Plays nothing aloud: its media time runs with the clock while it is started. */
    private static final class AmrPlayer implements Player, Runnable {
        private final long duration;
        private final Vector listeners = new Vector();
        private int state = UNREALIZED;
        private long position;
        private long startedAt;
        private Thread clock;

        AmrPlayer(long duration) {
            this.duration = duration;
        }

        public synchronized void realize() throws MediaException {
            if (state == CLOSED) {
                throw new IllegalStateException("closed");
            }
            if (state == UNREALIZED) {
                state = REALIZED;
            }
        }

        public synchronized void prefetch() throws MediaException {
            realize();
            if (state == REALIZED) {
                state = PREFETCHED;
            }
        }

        public void start() throws MediaException {
            synchronized (this) {
                prefetch();
                if (state == STARTED) {
                    return;
                }
                if (position >= duration) {
                    position = 0;
                }
                state = STARTED;
                startedAt = System.currentTimeMillis();
                clock = new Thread(this);
                clock.start();
            }
            send(PlayerListener.STARTED, new Long(position));
        }

        public void stop() throws MediaException {
            synchronized (this) {
                if (state == CLOSED) {
                    throw new IllegalStateException("closed");
                }
                if (state != STARTED) {
                    return;
                }
                position = getMediaTime();
                state = PREFETCHED;
                clock = null;
                notifyAll();
            }
            send(PlayerListener.STOPPED, new Long(position));
        }

        public void deallocate() {
            try {
                stop();
            } catch (MediaException e) {
                // stop of this player throws none
            }
            synchronized (this) {
                if (state == PREFETCHED) {
                    state = REALIZED;
                }
            }
        }

        public void close() {
            if (state == CLOSED) {
                return;
            }
            deallocate();
            state = CLOSED;
            send(PlayerListener.CLOSED, null);
        }

        public synchronized long getMediaTime() {
            if (state != STARTED) {
                return position;
            }
            return Math.min(duration, position + (System.currentTimeMillis() - startedAt) * 1000);
        }

        public long setMediaTime(long now) throws MediaException {
            throw new MediaException("not seekable");
        }

        public int getState() {
            return state;
        }

        public long getDuration() {
            return duration;
        }

        public String getContentType() {
            return "audio/amr";
        }

        /**
         * The count is ignored, so media always plays once, whereas a JSR-135 Player plays it
         * count times, or without end for -1.
         */
        public void setLoopCount(int count) {
        }

        public void addPlayerListener(PlayerListener listener) {
            listeners.addElement(listener);
        }

        public void removePlayerListener(PlayerListener listener) {
            listeners.removeElement(listener);
        }

        public Control[] getControls() {
            return new Control[0];
        }

        public Control getControl(String name) {
            return null;
        }

        /** The clock: waits out what is left of the media, then ends it. */
        public void run() {
            Thread self = Thread.currentThread();
            synchronized (this) {
                long left;
                while (clock == self && (left = (duration - getMediaTime()) / 1000) > 0) {
                    try {
                        wait(left);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (clock != self) {
                    return;
                }
                position = duration;
                state = PREFETCHED;
                clock = null;
            }
            send(PlayerListener.END_OF_MEDIA, new Long(duration));
        }

        private void send(String event, Object data) {
            for (int i = 0; i < listeners.size(); i++) {
                ((PlayerListener) listeners.elementAt(i)).playerUpdate(this, event, data);
            }
        }
    }
}
