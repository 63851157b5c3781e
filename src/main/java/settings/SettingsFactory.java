/*
 * Puts several single-method implementations in one class, with kind choosing the behaviour where
 * a method depends on it. get() returns one of eight values, toString() special-cases kind 14, and
 * kind 13 instances act as the ArrayList factory. buildFromJson turns a settings JSON object into
 * SettingsData, fills in defaults and works out an expiry time from the provider it is given.
 * createAdapter picks how to construct a type by running checks in a fixed order, and uses
 * checkInstantiable to turn types that cannot be instantiated into deferred errors. The two encode
 * overloads pick a barcode writer by format and pass the call on to it.
 */
package settings;

import com.google.android.gms.internal.measurement.a7_2;
import com.google.android.gms.internal.measurement.b7_2;
import com.google.android.gms.internal.measurement.c7_2;
import com.google.android.gms.internal.measurement.r6;
import com.google.android.gms.internal.measurement.t6;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.ReflectionAccessFilterHelper;
import com.google.gson.internal.reflect.ReflectionHelper;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCAWriter;
import com.google.zxing.oned.UPCEWriter;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;

import org.json.JSONException;
import org.json.JSONObject;

import data.SessionData;
import reports.SettingsData;
import reports.SettingsJsonTransform;
import time.CurrentTimeProvider;

public final class SettingsFactory implements FlagSupplier, Writer, CurrentTimeProvider, SettingsJsonTransform, ObjectConstructor {
    /**
     * Selects the branch in get() and toString(). Any value outside 0 to 6 sends get() to its
     * default branch, and createAdapter creates instances with 13 for building lists.
     */
    public final int kind;

    public SettingsFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Returns null for a concrete class and an error message naming the class otherwise. The
     * interface test comes first because Modifier.isAbstract is also true for interfaces, so
     * without that order an interface would get the abstract-class message.
     */
    public static String checkInstantiable(Class cls) {
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            StringBuilder message = new StringBuilder("Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ");
            message.append(cls.getName());
            return message.toString();
        }
        if (!Modifier.isAbstract(modifiers)) {
            return null;
        }
        StringBuilder message = new StringBuilder("Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: ");
        message.append(cls.getName());
        message.append("\nSee ");
        StringBuilder link = new StringBuilder("https://github.com/google/gson/blob/main/Troubleshooting.md#");
        link.append("r8-abstract-class");
        message.append(link.toString());
        return message.toString();
    }

    @Override
    public Object get() {
        // Cases 1, 3 and the default narrow a Long to int with a cast, which keeps only the low 32
        // bits instead of failing on values out of int range.
        switch (this.kind) {
            case 0:
                List list = FlagDefaults.entries;
                r6.Y.get();
                Long value = (Long) t6.e.b();
                // Calling getClass() throws NullPointerException when the value is null, so this
                // case never returns null. Case 4 does the same with its Boolean.
                value.getClass();
                return value;
            case 1:
                List list2 = FlagDefaults.entries;
                r6.Y.get();
                return Integer.valueOf((int) ((Long) t6.m.b()).longValue());
            case 2:
                List list3 = FlagDefaults.entries;
                r6.Y.get();
                return (String) t6.g.b();
            case 3:
                List list4 = FlagDefaults.entries;
                r6.Y.get();
                return Integer.valueOf((int) ((Long) t6.q.b()).longValue());
            case 4:
                List list5 = FlagDefaults.entries;
                b7_2 flagHolder = (b7_2) a7_2.Y.X.X;
                Boolean flag = (Boolean) c7_2.b.b();
                flag.getClass();
                return flag;
            case 5:
                List list6 = FlagDefaults.entries;
                r6.Y.get();
                return (String) t6.X.b();
            case 6:
                List list7 = FlagDefaults.entries;
                r6.Y.get();
                return (String) t6.Y.b();
            default:
                List list8 = FlagDefaults.entries;
                r6.Y.get();
                return Integer.valueOf((int) ((Long) t6.t.b()).longValue());
        }
    }

    @Override
    public SettingsData buildFromJson(CurrentTimeProvider currentTimeProvider, JSONObject json) throws JSONException {
        // Every key except features has a default. A missing cache_duration means 3600 seconds,
        // and the on-demand rate, backoff base and step duration fall back to 10.0, 1.2 and 60.
        int cacheDuration = json.optInt("cache_duration", 3600);
        double onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2d);
        int onDemandBackoffStepDurationSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        // When session is absent, an empty JSONObject is read instead, so the same default of 8
        // custom exception events applies.
        SessionData sessionData = new SessionData(json.has("session") ? json.getJSONObject("session").optInt("max_custom_exception_events", 8) : new JSONObject().optInt("max_custom_exception_events", 8), 13);
        // features is required: getJSONObject throws JSONException when it is missing, and the
        // exception reaches the caller. Inside it, collect_reports defaults to true and the other
        // two flags default to false.
        JSONObject features = json.getJSONObject("features");
        com.google.android.gms.internal.ads.r3_2 featureFlagData = new com.google.android.gms.internal.ads.r3_2(features.optBoolean("collect_reports", true), features.optBoolean("collect_anrs", false), features.optBoolean("collect_build_ids", false));
        // An explicit expires_at wins. Otherwise the expiry is cache_duration seconds from now,
        // and the duration is widened to long before the multiply so large values do not overflow
        // int. Example: with the default 3600 and a current time of 1,000,000 ms, expiresAt is
        // 3600 × 1000 + 1,000,000 = 4,600,000.
        long expiresAt = json.has("expires_at") ? json.optLong("expires_at") : (((long) cacheDuration) * 1000) + currentTimeProvider.getCurrentTimeMillis();
        return new SettingsData(expiresAt, sessionData, featureFlagData, onDemandUploadRatePerMinute, onDemandBackoffBase, onDemandBackoffStepDurationSeconds);
    }

    @Override
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Returns the first strategy that applies: enum collections, a no-arg constructor, default
     * collection and map types, an error factory for interfaces and abstract classes, then one
     * that allocates the instance without a constructor.
     */
    public ObjectConstructor createAdapter(TypeToken descriptor) {
        // Each stage sets its own candidate and returns as soon as that candidate is non-null, so
        // earlier stages take priority over later ones.
        ObjectConstructor defaultConstructor = null;
        Map instanceCreators = Collections.EMPTY_MAP;
        Type type = descriptor.getType();
        if (instanceCreators.get(type) != null) {
            throw new ClassCastException();
        }
        Class rawType = descriptor.getRawType();
        if (instanceCreators.get(rawType) != null) {
            throw new ClassCastException();
        }
        ObjectConstructor enumFactory = null;
        // EnumSet is matched by assignability, so subclasses also match, while EnumMap must be
        // exactly that class.
        if (EnumSet.class.isAssignableFrom(rawType)) {
            enumFactory = new ConstructorConstructor(instanceCreators, true, Collections.EMPTY_LIST).get(descriptor);
        } else if (rawType == EnumMap.class) {
            enumFactory = new ConstructorConstructor(instanceCreators, true, Collections.EMPTY_LIST).get(descriptor);
        }
        if (enumFactory != null) {
            return enumFactory;
        }
        List reflectionFilters = Collections.EMPTY_LIST;
        ReflectionAccessFilterHelper.getFilterResult(reflectionFilters, rawType);
        ObjectConstructor constructorFactory = null;
        // Interfaces also carry the abstract modifier, so only concrete classes try the no-arg
        // constructor.
        if (!Modifier.isAbstract(rawType.getModifiers())) {
            try {
                // An empty parameter array asks for the no-argument constructor. When there is
                // none, NoSuchMethodException is caught below and constructorFactory stays null,
                // so the collection and map defaults get their turn.
                Constructor<? super Object> declaredConstructor = rawType.getDeclaredConstructor(new Class[0]);
                // null when the constructor could be made accessible, else the message saying why not
                String accessError = ReflectionHelper.tryMakeAccessible(declaredConstructor);
                if (accessError != null) {
                    // The access failure is not thrown here. The returned constructor throws
                    // JsonIOException with the message each time it is used, so creating the
                    // adapter itself still succeeds.
                    constructorFactory = () -> { throw new JsonIOException(accessError); };
                } else {
                    constructorFactory = new ConstructorConstructor(instanceCreators, true, reflectionFilters).get(descriptor);
                }
            } catch (NoSuchMethodException ignored) {
            }
        }
        if (constructorFactory != null) {
            return constructorFactory;
        }
        // Only interfaces, abstract types and classes without a no-arg constructor get this far.
        // Subtypes are tested before their supertypes: a SortedSet is also a Set, so swapping the
        // checks would give a LinkedHashSet to a sorted set. Example: List.class is an interface,
        // matches none of the three tests and gets the list factory.
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                defaultConstructor = () -> new TreeSet<>();
            } else if (Set.class.isAssignableFrom(rawType)) {
                defaultConstructor = () -> new LinkedHashSet<>();
            } else if (Queue.class.isAssignableFrom(rawType)) {
                defaultConstructor = () -> new ArrayDeque<>();
            } else {
                // Any other Collection, List included, gets this class, whose construct() returns a
                // new ArrayList.
                defaultConstructor = new SettingsFactory(13);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            // ConcurrentNavigableMap extends both ConcurrentMap and SortedMap, so it must be
            // tested first to get a ConcurrentSkipListMap.
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                defaultConstructor = () -> new ConcurrentSkipListMap<>();
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                defaultConstructor = () -> new ConcurrentHashMap<>();
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                defaultConstructor = () -> new TreeMap<>();
            } else if (type instanceof ParameterizedType
                    && !String.class.isAssignableFrom(TypeToken.get(((ParameterizedType) type).getActualTypeArguments()[0]).getRawType())) {
                // Reached for a parameterized Map whose key type is not String, such as
                // Map<Integer, X> or Map<Object, X>, which gets an insertion-ordered
                // LinkedHashMap. A raw Map is a plain Class rather than a ParameterizedType, so it
                // goes to the LinkedTreeMap branch below, as Map<String, X> does.
                defaultConstructor = () -> new LinkedHashMap<>();
            } else {
                defaultConstructor = () -> new LinkedTreeMap<>();
            }
        }
        if (defaultConstructor != null) {
            return defaultConstructor;
        }
        // A type reaching this point is concrete without a no-arg constructor, or is an interface
        // or abstract type outside Collection and Map. The second kind gets a constructor that
        // throws JsonIOException only when it is used.
        String message = checkInstantiable(rawType);
        if (message != null) {
            return () -> { throw new JsonIOException(message); };
        }
        // Only concrete classes reach this line.
        return new ConstructorConstructor(instanceCreators, true, reflectionFilters).get(descriptor);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat barcodeFormat, int width, int height) throws WriterException {
        // Passes a null hint map to the five-argument overload.
        return encode(contents, barcodeFormat, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat barcodeFormat, int width, int height, Map enumMap) throws WriterException {
        Writer writer;
        // The switch uses the enum's ordinal, so the case numbers follow BarcodeFormat's
        // declaration order. Ordinals without a case, such as 9, 12 and 13, throw
        // IllegalArgumentException naming the format.
        switch (barcodeFormat.ordinal()) {
            case 0:
                writer = new AztecWriter();
                break;
            case 1:
                writer = new CodaBarWriter();
                break;
            case 2:
                writer = new Code39Writer();
                break;
            case 3:
                writer = new Code93Writer();
                break;
            case 4:
                writer = new Code128Writer();
                break;
            case 5:
                writer = new DataMatrixWriter();
                break;
            case 6:
                writer = new EAN8Writer();
                break;
            case 7:
                writer = new EAN13Writer();
                break;
            case 8:
                writer = new ITFWriter();
                break;
            case 10:
                writer = new PDF417Writer();
                break;
            case 11:
                writer = new QRCodeWriter();
                break;
            case 14:
                writer = new UPCAWriter();
                break;
            case 15:
                writer = new UPCEWriter();
                break;
            default:
                throw new IllegalArgumentException("No encoder available for format ".concat(String.valueOf(barcodeFormat)));
        }
        // A new writer is built for each call and gets the same format and hints unchanged, so the
        // writer can check the format against what it supports.
        return writer.encode(contents, barcodeFormat, width, height, enumMap);
    }

    @Override
    public Object construct() {
        // Each call returns a new, empty, mutable list. createAdapter uses kind 13 instances of
        // this class as the default for Collection types that are not sets or queues.
        return new ArrayList<>();
    }

    @Override
    public String toString() {
        // Only kind 14 overrides the text, returning an empty map's "{}". Every other kind keeps
        // Object's form of class name and hash.
        switch (this.kind) {
            case 14:
                return Collections.EMPTY_MAP.toString();
            default:
                return super.toString();
        }
    }
}
