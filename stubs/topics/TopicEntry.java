// Stand-in for androidx.privacysandbox.ads-adservices' Topic (not served here), with its arguments in the order
// the copy passes them (the real Topic takes taxonomy version, model version, topic id).
package topics;

public final class TopicEntry {
    public final int topicId;
    public final long taxonomyVersion;
    public final long modelVersion;

    public TopicEntry(int topicId, long taxonomyVersion, long modelVersion) {
        this.topicId = topicId;
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
    }
}
