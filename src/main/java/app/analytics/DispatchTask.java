/*
 * Runs one of several unrelated deferred actions chosen by kind, reading four untyped fields
 * differently per case. Kinds 0, 1 and 4 check thread and initialization, then queue a follow-up
 * task on the service client. Kinds 2 and 3 call the remote service directly. Kind 5 builds and
 * processes an event, 6 starts an animator, 7 builds a socket packet, and any other kind closes a
 * menu and may perform an item. The constructors place their arguments in different fields, so a
 * caller's constructor and kind must match the casts in that case.
 */
package app.analytics;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import C5.ApiAvailability;
import C7.Packet;
import androidx.core.view.T_2;
import androidx.core.view.X_2;
import com.norbevex.crab.domain.usecase.CrabRepositoryProvider;
import com.google.android.gms.common.internal.J;
import com.google.android.gms.internal.measurement.T1_2;
import com.google.android.gms.internal.measurement.U_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import io.socket.client.a_2;
import io.socket.client.r_2;
import menu.MenuInfo;
import menu.MenuItemModel;
import menu.MenuModel;
import menu.MenuPopup;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;

public final class DispatchTask implements Runnable {

    public final int kind;
    public final Object callback;
    public final Object payload;
    public final Object name;
    public final Object owner;

    public DispatchTask(Object owner, Object callback, Object payload, Object name, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.payload = payload;
        this.name = name;
        this.owner = owner;
    }

    @Override
    public final void run() {
        byte[] bundled = null;
        switch (this.kind) {
            // If the availability check for the version number passed returns nonzero, the
            // receiver gets an empty byte array at once. Otherwise a kind-3 task is queued to do
            // the remote bundling and reply later.
            case 0: {
                ServiceClient client = ((AppMeasurementDynamiteService) this.owner).a.getServiceClient();
                U_2 receiver = (U_2) this.callback;
                Event event = (Event) this.payload;
                String argument = (String) this.name;
                client.checkWorkerThread();
                client.checkInitialized();
                if (ApiAvailability.INSTANCE.checkAvailability(((MeasurementRuntime) client.getUtils().runtime).context, 12451000) != 0) {
                    client.getLogger().warning.log("Not bundling data. Service unavailable or out of date");
                    client.getUtils().sendBytes(receiver, new byte[0]);
                    return;
                }
                client.submit(new DispatchTask(client, event, argument, receiver));
                return;
            }
            // Here name is the first string and payload the second, as the (callback, String name,
            // String payload) constructor stores them. ServiceCallTask gets the AppInfo fetched
            // with false and writes its result into the reference.
            case 1: {
                ServiceClient client = ((MeasurementRuntime) ((ClientComponent) this.owner).runtime).getServiceClient();
                AtomicReference reference = (AtomicReference) this.callback;
                String first = (String) this.name;
                String second = (String) this.payload;
                client.checkWorkerThread();
                client.checkInitialized();
                AppInfo appInfo = client.getAppInfo(false);
                client.submit(new ServiceCallTask(client, reference, first, second, appInfo));
                return;
            }
            case 2: {
                AtomicReference atomicReference = (AtomicReference) this.callback;
                // Holding the reference's monitor makes the notify in finally legal. That notify
                // wakes a waiter on success, on a missing service and on RemoteException alike; in
                // the last two cases the reference is left unchanged.
                synchronized (atomicReference) {
                    try {
                        MeasurementService service = ((ServiceClient) this.owner).service;
                        if (service != null) {
                            atomicReference.set(service.getTriggerUris((AppInfo) this.payload, (Bundle) this.name));
                            ((ServiceClient) this.owner).onServiceCallDone();
                        } else {
                            ((ServiceClient) this.owner).getLogger().error.log("Failed to get trigger URIs; not connected to service");
                        }
                    } catch (RemoteException e) {
                        ((ServiceClient) this.owner).getLogger().error.logWith(e, "Failed to get trigger URIs; remote exception");
                    } finally {
                        ((AtomicReference) this.callback).notify();
                    }
                }
                return;
            }
            case 3: {
                U_2 receiver = (U_2) this.callback;
                ServiceClient client = (ServiceClient) this.owner;
                try {
                    MeasurementService service = client.service;
                    if (service != null) {
                        bundled = service.bundleEvent((Event) this.payload, (String) this.name);
                        // onServiceCallDone is reached only when the remote call returned without
                        // throwing.
                        client.onServiceCallDone();
                    } else {
                        client.getLogger().error.log("Discarding data. Failed to send event to service to bundle");
                    }
                } catch (RemoteException e) {
                    client.getLogger().error.logWith(e, "Failed to send event to the service to bundle");
                } finally {
                    // The receiver always gets an answer, null when nothing was bundled.
                    client.getUtils().sendBytes(receiver, bundled);
                }
                return;
            }
            // Same steps as kind 1, but the result goes to the receiver instead of an
            // AtomicReference.
            case 4: {
                ServiceClient client = ((AppMeasurementDynamiteService) this.owner).a.getServiceClient();
                U_2 receiver = (U_2) this.callback;
                String first = (String) this.name;
                String second = (String) this.payload;
                client.checkWorkerThread();
                client.checkInitialized();
                AppInfo appInfo = client.getAppInfo(false);
                client.submit(new ServiceCallTask(client, first, second, appInfo, receiver));
                return;
            }
            case 5: {
                EventProcessor processor = ((EventHost) this.owner).processor;
                EventFactory factory = processor.getEventFactory();
                String eventName = (String) this.callback;
                Bundle bundle = (Bundle) this.payload;
                processor.getClock().getClass();
                // The event is stamped with wall-clock time and the origin "auto". It is then
                // handed to the processor together with the string in name.
                Event event = factory.createEvent(eventName, bundle, "auto", System.currentTimeMillis(), false);
                J.i(event);
                processor.processEvent(event, (String) this.name);
                return;
            }
            case 6: {
                View view = (View) this.callback;
                // Runs first, and only then is the animator started.
                T_2.h(view, (X_2) this.payload, (T1_2) this.name);
                ((ValueAnimator) this.owner).start();
                return;
            }
            // The packet array is the name followed by each argument. For example, name "msg" with
            // args {1, "a"} gives ["msg",1,"a"], and null args give just ["msg"].
            case 7: {
                JSONArray array = new JSONArray();
                array.put((String) this.name);
                Object[] args = (Object[]) this.callback;
                if (args != null) {
                    for (Object item : args) {
                        array.put(item);
                    }
                }
                Packet packet = new Packet(2, array);
                a_2 ack = (a_2) this.payload;
                // With an ack, the current counter c is used both as the key the ack is stored
                // under in f and as the packet id, then c is incremented. For example, with c = 5
                // the ack goes under 5, packet.id becomes 5 and c becomes 6. Without an ack the
                // packet keeps no id and c is unchanged.
                if (ack != null) {
                    int ackId = ((r_2) this.owner).c;
                    r_2.l.fine(String.format("emitting packet with ack id %d", new Object[]{Integer.valueOf(ackId)}));
                    ((r_2) this.owner).f.put(ackId, ack);
                    packet.id = ((r_2) this.owner).c;
                    r_2 socket = (r_2) this.owner;
                    socket.c = socket.c + 1;
                }
                // The ack is already registered before this branch, whether the packet goes to a1
                // now or waits in i.
                if (((r_2) this.owner).b) {
                    ((r_2) this.owner).a1(packet);
                    return;
                } else {
                    ((r_2) this.owner).i.add(packet);
                    return;
                }
            }
            // Reached for every kind above 7 or below 0.
            default: {
                MenuPopup popup = (MenuPopup) ((CrabRepositoryProvider) this.owner).target;
                MenuItemModel item = (MenuItemModel) this.payload;
                MenuInfo info = (MenuInfo) this.callback;
                // When info is non-null, closing is true only for the span of the close(false)
                // call. The item is then performed with flag 4 only if it is enabled and has a
                // submenu; otherwise nothing further happens.
                if (info != null) {
                    popup.closing = true;
                    info.menu.close(false);
                    popup.closing = false;
                }
                if (item.isEnabled() && item.hasSubMenu()) {
                    ((MenuModel) this.name).performItemAction(item, null, 4);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Stores the two strings as name then payload, which is the order kinds 1 and 4 read them in.
     */
    public DispatchTask(Object owner, Object callback, String name, String payload, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.name = name;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Its parameter types fit kind 5, where callback is the event-name string, and kind 7, where
     * callback is the argument array; arrays and strings are both Serializable.
     */
    public DispatchTask(Object owner, String name, Serializable callback, Object payload, int kind) {
        this.kind = kind;
        this.name = name;
        this.callback = callback;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Fixed to kind 3, and matches the call made by case 0 with (client, event, argument,
     * receiver).
     */
    public DispatchTask(ServiceClient owner, Event payload, String name, U_2 callback) {
        this.kind = 3;
        this.payload = payload;
        this.name = name;
        this.callback = callback;
        this.owner = owner;
    }

    /**
     * Fixed to kind 6.
     */
    public DispatchTask(View callback, X_2 payload, T1_2 name, ValueAnimator owner) {
        this.kind = 6;
        this.callback = callback;
        this.payload = payload;
        this.name = name;
        this.owner = owner;
    }
}
