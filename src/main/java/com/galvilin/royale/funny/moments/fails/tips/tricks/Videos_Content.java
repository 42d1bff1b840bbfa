package com.galvilin.royale.funny.moments.fails.tips.tricks;

/**
 * One video of a list: its title and its video id.
 */
public class Videos_Content {
    private final String title;
    private final String vid;

    public Videos_Content(String title, String vid) {
        this.title = title;
        this.vid = vid;
    }

    public String getTitle() {
        return title;
    }

    public String getVid() {
        return vid;
    }
}
