package com.marcinmoskala.videoplayview;

public final class R {
    public static final class attr {
        public static final int autoplay = 2130903093;
        public static final int image = 2130903241;
        public static final int loadingButton = 2130903326;
        public static final int loop = 2130903329;
        public static final int playButton = 2130903354;
        public static final int videoUrl = 2130903487;
    }
    public static final class drawable {
        public static final int videoplayview_defaultplay = 2131165364;
    }
    public static final class id {
        public static final int imageView = 2131230958;
        public static final int loadingView = 2131230982;
        public static final int playView = 2131231050;
        public static final int videoView = 2131231158;
    }
    public static final class layout {
        public static final int view_video_play = 2131361907;
    }
    public static final class styleable {
        public static final int[] VideoPlayView = { 2130903093, 2130903241, 2130903326, 2130903329, 2130903354, 2130903487 };
        public static final int VideoPlayView_autoplay = 0;
        public static final int VideoPlayView_image = 1;
        public static final int VideoPlayView_loadingButton = 2;
        public static final int VideoPlayView_loop = 3;
        public static final int VideoPlayView_playButton = 4;
        public static final int VideoPlayView_videoUrl = 5;
    }
}
