// Stand-in for Cloud Firestore's DocumentReference: set() stores the object's fields (map, getters or public fields) in memory; get() reads them back.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public Task<Void> set(Object data) {
        Map<String, Object> fields = toMap(data);
        synchronized (firestore) {
            firestore.documents.put(path, fields);
        }
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        synchronized (firestore) {
            Map<String, Object> fields = firestore.documents.get(path);
            return Tasks.forResult(new DocumentSnapshot(getId(), fields == null ? null : new HashMap<>(fields)));
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> toMap(Object data) {
        Map<String, Object> fields = new HashMap<>();
        if (data instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) data).entrySet()) {
                fields.put(String.valueOf(e.getKey()), e.getValue());
            }
            return fields;
        }
        for (Method m : data.getClass().getMethods()) {
            String name = m.getName();
            if (m.getParameterCount() != 0 || Modifier.isStatic(m.getModifiers()) || m.getDeclaringClass() == Object.class) {
                continue;
            }
            String key = name.startsWith("get") && name.length() > 3 ? name.substring(3)
                    : name.startsWith("is") && name.length() > 2 && m.getReturnType() == boolean.class ? name.substring(2) : null;
            if (key == null) {
                continue;
            }
            try {
                fields.put(Character.toLowerCase(key.charAt(0)) + key.substring(1), m.invoke(data));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Could not serialize " + name + " of " + data.getClass(), e);
            }
        }
        for (Field f : data.getClass().getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !fields.containsKey(f.getName())) {
                try {
                    fields.put(f.getName(), f.get(data));
                } catch (IllegalAccessException e) {
                    throw new IllegalArgumentException("Could not serialize " + f.getName() + " of " + data.getClass(), e);
                }
            }
        }
        return fields;
    }
}
