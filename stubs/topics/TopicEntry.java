// Stand-in for androidx.privacysandbox.ads-adservices' Topic (not served here: it needs a newer androidx.core
// than this build's cap), with its arguments in the order the copy passes them.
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
