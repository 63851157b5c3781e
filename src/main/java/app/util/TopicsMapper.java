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
    /**
     * Copies a topics response into a TopicsResult. Plain topics fill the first list and encrypted
     * topics the second, each in response order.
     */
    public static TopicsResult toTopicsResult(GetTopicsResponse getTopicsResponse) {
        Intrinsics.checkNotNullParameter(getTopicsResponse, "response");
        ArrayList arrayList = new ArrayList();
        Iterator<Topic> it = getTopicsResponse.getTopics().iterator();
        while (it.hasNext()) {
            Topic next = it.next();
            long taxonomyVersion = next.getTaxonomyVersion();
            long modelVersion = next.getModelVersion();
            int topicId = next.getTopicId();
            // TopicEntry takes the id first, then the taxonomy and model versions, not in the
            // order they are read.
            arrayList.add(new TopicEntry(topicId, taxonomyVersion, modelVersion));
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator<EncryptedTopic> it2 = getTopicsResponse.getEncryptedTopics().iterator();
        while (it2.hasNext()) {
            EncryptedTopic next2 = it2.next();
            byte[] encryptedTopic = next2.getEncryptedTopic();
            // Every encrypted field must be non-null; a null fails with the field name given here.
            Intrinsics.checkNotNullExpressionValue(encryptedTopic, "encryptedTopic.encryptedTopic");
            String keyIdentifier = next2.getKeyIdentifier();
            Intrinsics.checkNotNullExpressionValue(keyIdentifier, "encryptedTopic.keyIdentifier");
            byte[] encapsulatedKey = next2.getEncapsulatedKey();
            Intrinsics.checkNotNullExpressionValue(encapsulatedKey, "encryptedTopic.encapsulatedKey");
            arrayList2.add(new EncryptedTopicEntry(encryptedTopic, keyIdentifier, encapsulatedKey));
        }
        return new TopicsResult(arrayList, arrayList2);
    }
}
