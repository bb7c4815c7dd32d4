/*
 * Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), the service that issues
 * the device's push (FCM) registration token. The real one gets the token from Google's servers,
 * which cannot be had here, so FirebaseMessaging.getToken() never answered and the app's sign-in
 * (MyApp.fetchFcmToken before lf_login) could not start. Firebase Messaging takes its token from
 * this optional FirebaseInstanceIdInternal component when one is registered (the manifest's
 * ComponentDiscoveryService names this registrar). A plain stand-in: a token made here, kept in
 * memory until deleteToken, after which the next request gets a new one. No pushes arrive.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class Registrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
                Component.builder(FirebaseInstanceIdInternal.class).factory(container -> new LocalInstanceId()).build());
    }

    static final class LocalInstanceId implements FirebaseInstanceIdInternal {
        private final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
        private final List<NewTokenListener> listeners = new ArrayList<>();
        private String token;

        @Override
        public String getId() {
            return id;
        }

        @Override
        public synchronized String getToken() {
            return token;
        }

        @Override
        public Task<String> getTokenTask() {
            String issued;
            boolean fresh = false;
            synchronized (this) {
                if (token == null) {
                    token = id + ":" + UUID.randomUUID().toString().replace("-", "");
                    fresh = true;
                }
                issued = token;
            }
            if (fresh) {
                for (NewTokenListener listener : listeners) listener.onNewToken(issued);
            }
            return Tasks.forResult(issued);
        }

        @Override
        public synchronized void deleteToken(String senderId, String scope) {
            // senderId and scope are ignored: any call drops the one token.
            token = null;
        }

        @Override
        public void addNewTokenListener(NewTokenListener listener) {
            listeners.add(listener);
        }
    }
}
