/*
 * Copies an ad-services GetTopicsResponse into the app's own TopicsResult. Each plain Topic
 * becomes a TopicEntry of id, taxonomy version and model version, and each EncryptedTopic becomes
 * an EncryptedTopicEntry of ciphertext, key identifier and encapsulated key, with both lists kept
 * in the response's order.
 */
package app.util;

import android.adservices.topics.EncryptedTopic;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.Topic;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import topics.EncryptedTopicEntry;
import topics.TopicEntry;
import topics.TopicsResult;

public abstract class TopicsMapper {
    public static TopicsResult toTopicsResult(GetTopicsResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        ArrayList topics = new ArrayList();
        Iterator<Topic> it = response.getTopics().iterator();
        while (it.hasNext()) {
            Topic topic = it.next();
            long taxonomyVersion = topic.getTaxonomyVersion();
            long modelVersion = topic.getModelVersion();
            int topicId = topic.getTopicId();
            // The constructor takes id first, then taxonomy version, then model version, which
            // differs from the order the values are read above.
            topics.add(new TopicEntry(topicId, taxonomyVersion, modelVersion));
        }
        ArrayList encryptedTopics = new ArrayList();
        Iterator<EncryptedTopic> encryptedIterator = response.getEncryptedTopics().iterator();
        while (encryptedIterator.hasNext()) {
            EncryptedTopic encrypted = encryptedIterator.next();
            byte[] encryptedTopic = encrypted.getEncryptedTopic();
            // A null from any of these getters throws NullPointerException and stops the whole
            // conversion instead of skipping that topic; the byte arrays are passed on as
            // received.
            Intrinsics.checkNotNullExpressionValue(encryptedTopic, "encryptedTopic.encryptedTopic");
            String keyIdentifier = encrypted.getKeyIdentifier();
            Intrinsics.checkNotNullExpressionValue(keyIdentifier, "encryptedTopic.keyIdentifier");
            byte[] encapsulatedKey = encrypted.getEncapsulatedKey();
            Intrinsics.checkNotNullExpressionValue(encapsulatedKey, "encryptedTopic.encapsulatedKey");
            encryptedTopics.add(new EncryptedTopicEntry(encryptedTopic, keyIdentifier, encapsulatedKey));
        }
        return new TopicsResult(topics, encryptedTopics);
    }
}
