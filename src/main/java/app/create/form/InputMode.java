package app.create.form;

/**
 * What the YouTube form's text is: a link, a video id or a channel id. YoutubeInputView.applyMode
 * switches on the ordinal, so the order is fixed.
 */
public enum InputMode {
    URL,
    VIDEO_ID,
    CHANNEL_ID
}
