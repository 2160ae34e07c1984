package co.alvofen.puzzlehockey.resources;

public final class R {
    private R() {}
    public static final class drawable {
        public static final int app_icon = 0x7f060053;
        public static final int ic_background = 0x7f06008c;
        public static final int ic_foreground = 0x7f06008d;
        public static final int notify_icon_small = 0x7f0600a3;
        private drawable() {}
    }
}
