// Stand-in for Tencent's MMKV (com.tencent.mmkv), whose native library can't load on the JVM.
// Each store id keeps its typed values in memory and writes them through to a file under
// <filesDir>/mmkv/, so they survive a restart of the app; a store whose file changed or vanished
// behind its back is read again the next time it is opened.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The file here holds a magic number, an entry count and tagged entries, which is not the real
 * MMKV's own file format, so a store written by the real library is not read by this stub.
 */
public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static final int MAGIC = 0x4D4D4B56; // "MMKV"
    private static final byte T_STRING = 1, T_INT = 2, T_LONG = 3, T_FLOAT = 4, T_DOUBLE = 5,
            T_BOOL = 6, T_BYTES = 7, T_SET = 8;

    private static File rootDir;
    private static final Map<String, MMKV> stores = new HashMap<>();

    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();
    private long stamp = Long.MIN_VALUE;

    private MMKV(File file) {
        this.file = file;
    }

    /** Sets the root folder (<filesDir>/mmkv) and returns its path. */
    public static synchronized String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("MMKV: can't create " + dir);
        }
        if (!dir.equals(rootDir)) stores.clear();
        rootDir = dir;
        return dir.getAbsolutePath();
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE);
    }

    /** The mode makes no difference here: every store is re-read when its file changed. */
    public static synchronized MMKV mmkvWithID(String mmapID, int mode) {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        MMKV kv = stores.get(mmapID);
        if (kv == null) {
            kv = new MMKV(new File(rootDir, mmapID.replace('/', '_')));
            stores.put(mmapID, kv);
        }
        // Changes another writer makes to the file are read in only here, when the store is
        // fetched again. The real MMKV in multi-process mode checks on each access, so a reference
        // held here can go stale.
        kv.reloadIfChanged();
        return kv;
    }

    // ---- encode ----
    public boolean encode(String key, boolean value) { return put(key, value); }
    public boolean encode(String key, int value) { return put(key, value); }
    public boolean encode(String key, long value) { return put(key, value); }
    public boolean encode(String key, float value) { return put(key, value); }
    public boolean encode(String key, double value) { return put(key, value); }
    public boolean encode(String key, String value) { return value == null ? remove(key) : put(key, value); }
    public boolean encode(String key, byte[] value) { return value == null ? remove(key) : put(key, value.clone()); }

    public boolean encode(String key, Set<String> value) {
        return value == null ? remove(key) : put(key, new LinkedHashSet<>(value));
    }

    /** Stores the object's parcel bytes, as MMKV does. */
    public boolean encode(String key, Parcelable value) {
        if (value == null) return remove(key);
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    // ---- decode: a missing key, or a value of another kind, gives the default ----
    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : v instanceof Number ? ((Number) v).longValue() != 0 : defaultValue;
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public synchronized float decodeFloat(String key, float defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).floatValue() : defaultValue;
    }

    public synchronized double decodeDouble(String key, double defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : defaultValue;
    }

    public synchronized String decodeString(String key, String defaultValue) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public synchronized byte[] decodeBytes(String key) {
        Object v = values.get(key);
        if (v instanceof byte[]) return ((byte[]) v).clone();
        return v instanceof String ? ((String) v).getBytes(StandardCharsets.UTF_8) : null;
    }

    @SuppressWarnings("unchecked")
    public synchronized Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = values.get(key);
        return v instanceof Set ? new LinkedHashSet<>((Set<String>) v) : defaultValue;
    }

    /** Rebuilds the object from its parcel bytes with the class's CREATOR; null when missing. */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null || tClass == null) return null;
        Parcelable.Creator<T> creator;
        try {
            creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("MMKV: no CREATOR in " + tClass.getName(), e);
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    public void removeValueForKey(String key) { remove(key); }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    // ---- storage ----
    private synchronized boolean put(String key, Object value) {
        values.put(key, value);
        return save();
    }

    private synchronized boolean remove(String key) {
        if (values.remove(key) != null) return save();
        return true;
    }

    private long fileStamp() {
        return file.exists() ? file.lastModified() * 31 + file.length() : -1;
    }

    private synchronized void reloadIfChanged() {
        long now = fileStamp();
        if (now == stamp) return;
        values.clear();
        if (now != -1) {
            try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                if (in.readInt() != MAGIC) throw new IOException("bad header");
                for (int n = in.readInt(); n > 0; n--) {
                    String key = readString(in);
                    values.put(key, readValue(in));
                }
            } catch (IOException e) {
                values.clear(); // a damaged file is dropped, as MMKV discards a corrupt store
            }
        }
        stamp = now;
    }

    /**
     * Each write serializes the whole store and replaces the file through a temporary file and a
     * rename. The real MMKV appends to a memory-mapped file, so here each write costs more as the
     * store grows.
     */
    private boolean save() {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(buf)) {
            out.writeInt(MAGIC);
            out.writeInt(values.size());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                writeString(out, e.getKey());
                writeValue(out, e.getValue());
            }
        } catch (IOException e) {
            return false;
        }
        File tmp = new File(file.getPath() + ".tmp");
        file.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(tmp)) {
            fos.write(buf.toByteArray());
        } catch (IOException e) {
            return false;
        }
        if (!tmp.renameTo(file)) return false;
        stamp = fileStamp();
        return true;
    }

    @SuppressWarnings("unchecked")
    private static void writeValue(DataOutputStream out, Object v) throws IOException {
        if (v instanceof String) { out.writeByte(T_STRING); writeString(out, (String) v); }
        else if (v instanceof Integer) { out.writeByte(T_INT); out.writeInt((Integer) v); }
        else if (v instanceof Long) { out.writeByte(T_LONG); out.writeLong((Long) v); }
        else if (v instanceof Float) { out.writeByte(T_FLOAT); out.writeFloat((Float) v); }
        else if (v instanceof Double) { out.writeByte(T_DOUBLE); out.writeDouble((Double) v); }
        else if (v instanceof Boolean) { out.writeByte(T_BOOL); out.writeBoolean((Boolean) v); }
        else if (v instanceof byte[]) { out.writeByte(T_BYTES); out.writeInt(((byte[]) v).length); out.write((byte[]) v); }
        else {
            Set<String> set = (Set<String>) v;
            out.writeByte(T_SET);
            out.writeInt(set.size());
            for (String s : set) writeString(out, s);
        }
    }

    private static Object readValue(DataInputStream in) throws IOException {
        byte type = in.readByte();
        switch (type) {
            case T_STRING: return readString(in);
            case T_INT: return in.readInt();
            case T_LONG: return in.readLong();
            case T_FLOAT: return in.readFloat();
            case T_DOUBLE: return in.readDouble();
            case T_BOOL: return in.readBoolean();
            case T_BYTES: { byte[] b = new byte[in.readInt()]; in.readFully(b); return b; }
            case T_SET: {
                Set<String> set = new LinkedHashSet<>();
                for (int n = in.readInt(); n > 0; n--) set.add(readString(in));
                return set;
            }
            default: throw new IOException("unknown type " + type);
        }
    }

    private static void writeString(DataOutputStream out, String s) throws IOException {
        byte[] b = s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
        out.writeInt(b.length);
        out.write(b);
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return new String(b, StandardCharsets.UTF_8);
    }
}
