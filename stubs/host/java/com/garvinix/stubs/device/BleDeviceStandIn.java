/*
 * Stands in for the BLE training/mobility device in tests (test class path only; the real device
 * can't be had). Start: mvn -B test -Dtest=BleServiceDeviceTest
 *
 * A peripheral on Robolectric's Bluetooth shadows that the app's unchanged BleService finds, connects
 * to and talks with:
 *   BleDeviceStandIn dev = BleDeviceStandIn.sport(Kind.SPORT, Protocol.V2S5).install(context); // before the scan
 *   ... app scans (the result arrives once the main looper runs), connectByMac(dev.address(), ..),
 *   ShadowLooper.idleMainLooper()                      // connection, services, notifications enabled
 *   PostXxx.sendOut(..); dev.awaitWritten(code);         // the app's send thread wrote it
 *   ShadowLooper.idleMainLooper()                      // the reply reaches onCharacteristicChanged
 * Everything the device sends goes through the main looper (a real stack calls back later, not
 * inside the app's call); the test moves it with ShadowLooper.idleMainLooper / idleFor.
 */
package com.garvinix.stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.garvinix.baselibrary.bbrble.BleConstant;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowBluetoothManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BleDeviceStandIn {

    /** What the app tells apart by the advertised service: the V2 sport family, Norlha, and a V2 device of no known kind. */
    public enum Family { SPORT, NORLHA, UNKNOWN }

    /** Device kind the V2 connection reply reports (RcvNetSetUpConnectionBbrlV2.getDeviceVersion). */
    public enum Kind {
        UNKNOWN(0, 0), SPORT(1, Kind.SQUAT), PRO(2, Kind.SQUAT), CARE(3, Kind.SQUAT), INTELLIGENCE(4, Kind.SQUAT),
        CHILDREN(5, Kind.SQUAT), SPORT_LITE(6, Kind.SQUAT), INTELLIGENCE_4K(7, Kind.SQUAT),
        WHEELCHAIR(8, Kind.CHAIR), WHEELCHAIR_Y(9, Kind.CHAIR);

        /** Swing-arm motor, MPU, squat counting. */
        static final int SQUAT = 1 | 1 << 1 | 1 << 9;
        /** MPU, cruise, auto fold, cushion pressure sensor. */
        static final int CHAIR = 1 << 1 | 1 << 11 | 1 << 16 | 1 << 20;

        public final int code;
        final int accessories;

        Kind(int code, int accessories) {
            this.code = code;
            this.accessories = accessories;
        }
    }

    /** Protocol version codes the V2 connection reply carries (ProtocolVersionHelper.selectByProtocolVersionCode). */
    public enum Protocol {
        V2(0, 0), V2S1(1, 1), V2S5(1, 5);
        public final int main, sub;

        Protocol(int main, int sub) {
            this.main = main;
            this.sub = sub;
        }
    }

    public static final UUID CCCD = UUID.fromString(BleConstant.CCCD);
    public static final int RSSI = -50;

    public final Family family;
    public final Kind kind;
    public final Protocol protocol;
    public final UUID serviceUuid, sendUuid, receiveUuid;
    private String address = "C0:FF:EE:00:00:01";
    private String name;

    private final SportResponder sport;
    private final NorlhaResponder norlha;
    private final Handler main = new Handler(Looper.getMainLooper());

    final List<String> errors = new ArrayList<>();
    private final List<Frame> written = new ArrayList<>();
    private final List<byte[]> writes = new ArrayList<>();
    private final List<byte[]> notified = new ArrayList<>();
    private int awaitCursor;

    private Context context;
    private BluetoothDevice device;
    private BluetoothGatt gatt;
    private BluetoothGattCallback appCallback;
    private BluetoothGattCharacteristic sendChar, receiveChar;
    private volatile boolean connected, notificationsOn;

    /** Sensor streams switched on by the app: node -> sensor type (1 foot pressure, 2 swing arm). */
    private final Map<Integer, Integer> streams = new LinkedHashMap<>();
    private long streamPeriodMs = 100;
    private boolean ticking;
    private int squatsLeft, squatStep, squatSteps = 10, standValue = 0, squatValue = 90;

    // ---------------------------------------------------------------- creation

    public static BleDeviceStandIn sport(Kind kind) {
        return sport(kind, Protocol.V2S5);
    }

    public static BleDeviceStandIn sport(Kind kind, Protocol protocol) {
        return new BleDeviceStandIn(Family.SPORT, kind, protocol);
    }

    public static BleDeviceStandIn norlha() {
        return new BleDeviceStandIn(Family.NORLHA, Kind.UNKNOWN, Protocol.V2);
    }

    /** Advertises the sport service but reports kind code 0, which the app has no branch for. */
    public static BleDeviceStandIn unknown() {
        return new BleDeviceStandIn(Family.UNKNOWN, Kind.UNKNOWN, Protocol.V2);
    }

    private BleDeviceStandIn(Family family, Kind kind, Protocol protocol) {
        this.family = family;
        this.kind = kind;
        this.protocol = protocol;
        boolean n = family == Family.NORLHA;
        serviceUuid = UUID.fromString(n ? BleConstant.GATT_SERVICE_UUID_NORLHA : BleConstant.GATT_SERVICE_UUID_SPORT);
        sendUuid = UUID.fromString(n ? BleConstant.SEND_CHARAC_UUID_NORLHA : BleConstant.SEND_CHARAC_UUID_SPORT);
        receiveUuid = UUID.fromString(n ? BleConstant.RCV_CHARAC_UUID_NORLHA : BleConstant.RCV_CHARAC_UUID_SPORT);
        name = "STANDIN-" + (n ? "NORLHA" : family == Family.UNKNOWN ? "UNKNOWN" : kind.name());
        sport = n ? null : new SportResponder(this, kind, protocol);
        norlha = n ? new NorlhaResponder(this) : null;
    }

    public BleDeviceStandIn address(String mac) {
        address = mac;
        return this;
    }

    public BleDeviceStandIn name(String deviceName) {
        name = deviceName;
        return this;
    }

    public String address() {
        return address;
    }

    public String name() {
        return name;
    }

    /** Switches Bluetooth on and advertises to the app's scans; call before the app starts its scan. */
    public BleDeviceStandIn install(Context ctx) {
        context = ctx.getApplicationContext();
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::onNewGatt);
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), RSSI,
                SystemClock.elapsedRealtimeNanos());
        ((Air) Shadow.extract(scanner)).heard.add(result);
        for (ScanCallback cb : new ArrayList<>(shadowOf(scanner).getScanCallbacks())) {
            cb.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result); // scans already running
        }
        return this;
    }

    /**
     * The scanner as the air between the devices in reach and the phone: every scan that begins,
     * however many came and went before it, hears each switched-on device once it has begun, as a
     * radio reports it, not inside the app's startScan call. Robolectric's scanner shadow for all
     * tests (src/test/resources/robolectric.properties).
     */
    @Implements(BluetoothLeScanner.class)
    public static class Air extends ShadowBluetoothLeScanner {
        final List<ScanResult> heard = new ArrayList<>();

        @Implementation
        @Override
        protected void startScan(List<ScanFilter> filters, ScanSettings settings, ScanCallback callback) {
            super.startScan(filters, settings, callback);
            new Handler(Looper.getMainLooper()).post(() -> {
                for (ScanResult result : new ArrayList<>(heard)) {
                    if (getScanCallbacks().contains(callback)
                            && (filters == null || filters.isEmpty() || filters.stream().anyMatch(f -> f.matches(result)))) {
                        callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                    }
                }
            });
        }
    }

    /** For BluetoothAdapter.startLeScan users: the shadow only keeps their callbacks. */
    @SuppressWarnings("deprecation")
    public void deliverLegacyScan() {
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        for (BluetoothAdapter.LeScanCallback cb : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            cb.onLeScan(device, RSSI, advertisement());
        }
    }

    /** Flags, the service UUID (128-bit), manufacturer data (company id, MAC), complete local name. */
    public byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        ByteBuffer u = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        u.putLong(serviceUuid.getLeastSignificantBits()).putLong(serviceUuid.getMostSignificantBits());
        out.write(17);
        out.write(0x07);
        out.write(u.array(), 0, 16);
        out.write(9);
        out.write(0xFF);
        out.write(BleConstant.bbrID & 0xFF);
        out.write(BleConstant.bbrID >> 8);
        for (String part : address.split(":")) out.write(Integer.parseInt(part, 16));
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        out.write(n.length + 1);
        out.write(0x09);
        out.write(n, 0, n.length);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- GATT

    /** Called inside the app's connectGatt, after the shadow stored the app's callback. */
    private void onNewGatt(BluetoothGatt g) {
        gatt = g;
        ShadowBluetoothGatt sg = Shadow.extract(g);
        appCallback = sg.getGattCallback();
        BluetoothGattService service = new BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        sendChar = new BluetoothGattCharacteristic(sendUuid, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        receiveChar = new BluetoothGattCharacteristic(receiveUuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        receiveChar.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(sendChar);
        service.addCharacteristic(receiveChar);
        sg.addDiscoverableService(service);
        sg.allowCharacteristicNotification(receiveChar);
        sg.setGattCallback(new Relay(appCallback));
        synchronized (this) {
            if (sport != null) sport.reset();
        }
        // The shadow's connect() reports the connection itself; an app that never calls connect()
        // gets it from here.
        main.post(() -> {
            if (!sg.isConnected()) sg.notifyConnection(address);
        });
    }

    public boolean isConnected() {
        return connected;
    }

    /** The device drops the link (the app sees STATE_DISCONNECTED). */
    public void disconnect() {
        if (gatt == null) return;
        ShadowBluetoothGatt sg = Shadow.extract(gatt);
        main.post(() -> sg.notifyDisconnection(address));
    }

    private void onConnectionState(int newState) {
        connected = newState == BluetoothProfile.STATE_CONNECTED;
        // BleService asks BluetoothManager.getConnectionState(device, GATT) before every write;
        // ShadowBluetoothManager answers from a static list that only has addDevice.
        List<?> devices = ReflectionHelpers.getStaticField(ShadowBluetoothManager.class, "bleDevices");
        synchronized (devices) {
            devices.removeIf(e -> device.equals(ReflectionHelpers.callInstanceMethod(e, "device")));
        }
        if (connected) {
            ShadowBluetoothManager sbm = Shadow.extract(context.getSystemService(Context.BLUETOOTH_SERVICE));
            sbm.addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device);
        } else {
            notificationsOn = false;
            synchronized (this) {
                streams.clear();
                if (sport != null) sport.reset();
            }
        }
    }

    private void onWrite(byte[] bytes) {
        synchronized (this) {
            writes.add(bytes);
            if (sport != null) sport.onWrite(bytes);
            else norlha.onWrite(bytes);
            notifyAll();
        }
    }

    /** Sends one V2 message to the app (segmented when over 13 parm bytes). */
    void send(int node, int cmd, byte[] parm) {
        for (byte[] f : V2Frames.encode(node, cmd, parm)) send(f);
    }

    /** Sends bytes as one notification of the receive characteristic, on the main looper. */
    void send(byte[] value) {
        synchronized (this) {
            notified.add(value);
        }
        main.post(() -> {
            if (!connected || gatt == null) return;
            if (!notificationsOn) {
                synchronized (this) {
                    errors.add("notification dropped, the app did not enable it: " + Frame.hex(value));
                }
                return;
            }
            receiveChar.setValue(value);
            appCallback.onCharacteristicChanged(gatt, receiveChar, value);
        });
    }

    synchronized void record(Frame f) {
        written.add(f);
    }

    /** Passes every callback on to the app's; sees writes (the shadow has no write listener) and the CCCD. */
    private final class Relay extends BluetoothGattCallback {
        final BluetoothGattCallback app;

        Relay(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            onConnectionState(newState);
            main.post(() -> app.onConnectionStateChange(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            if (sendUuid.equals(c.getUuid())) {
                byte[] v = c.getValue();
                onWrite(v != null ? v.clone() : ((ShadowBluetoothGatt) Shadow.extract(g)).getLatestWrittenBytes().clone());
            }
            app.onCharacteristicWrite(g, c, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            if (CCCD.equals(d.getUuid()) && receiveUuid.equals(d.getCharacteristic().getUuid())) {
                notificationsOn = Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }
            app.onDescriptorWrite(g, d, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicRead(g, c, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            app.onDescriptorRead(g, d, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            app.onReadRemoteRssi(g, rssi, status);
        }

        @Override
        public void onPhyUpdate(BluetoothGatt g, int tx, int rx, int status) {
            app.onPhyUpdate(g, tx, rx, status);
        }

        @Override
        public void onPhyRead(BluetoothGatt g, int tx, int rx, int status) {
            app.onPhyRead(g, tx, rx, status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt g, int status) {
            app.onReliableWriteCompleted(g, status);
        }
    }

    // ---------------------------------------------------------------- what the app wrote

    /** Every message the app wrote, decoded (segments joined), in order. */
    public synchronized List<Frame> written() {
        return new ArrayList<>(written);
    }

    /** The last message with this command code (V2) or first byte (Norlha), or null. */
    public synchronized Frame lastWritten(int cmdCode) {
        for (int i = written.size() - 1; i >= 0; i--) if (written.get(i).cmd == cmdCode) return written.get(i);
        return null;
    }

    /**
     * Waits (up to 5 s) for the app's send thread to write a message with this command code after
     * the one the previous call returned, and returns it. The reply is then queued on the main looper.
     */
    public synchronized Frame awaitWritten(int cmdCode) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            for (int i = awaitCursor; i < written.size(); i++) {
                if (written.get(i).cmd == cmdCode) {
                    awaitCursor = i + 1;
                    return written.get(i);
                }
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                throw new AssertionError(String.format("no write with command 0x%02X; written %s; errors %s",
                        cmdCode, written, errors));
            }
            wait(left);
        }
    }

    /** The raw BLE writes, one per writeCharacteristic. */
    public synchronized List<byte[]> writes() {
        return new ArrayList<>(writes);
    }

    /** Every notification the device sent (or queued) to the app. */
    public synchronized List<byte[]> notifications() {
        return new ArrayList<>(notified);
    }

    /** Writes the device could not decode or refused (bad head, CRC, length, segment order, checksum, MD5...). */
    public synchronized List<String> errors() {
        return new ArrayList<>(errors);
    }

    // ---------------------------------------------------------------- state

    /**
     * A kept setting or reported state, as the query reply carries it. Keys are the device's command
     * names: QUERY_LED, QUERY_AUDIO, QUERY_LANGUAGE, QUERY_STANDBY, QUERY_LONG_SIT, QUERY_UNIQUE_ID,
     * QUERY_ACCESSORIES, QUERY_PARAM_HUB, QUERY_INFO_HUB, QUERY_INFO_BATTERY, BATTERY_CAPACITY,
     * QUERY_SWITCH_INFO, QUERY_MPU, QUERY_INFO_DEVICE, QUERY_SIM, QUERY_VERSION_COUNTRY,
     * QUERY_WHEELCHAIR_ERROR, QUERY_CALIB_FAKE_FOOTPLATE, REMOTE_OPEN_TIME, DRIVE_MODE_1..5,
     * QUERY_PARAM_MOTOR_A@node, QUERY_INFO_MOTOR_B@node, and the last parm of CALIB_SWING, CALIB_MPU,
     * CALIB_FOOT_PRESSURE, CALIB_FAKE_FOOTPLATE, CALIB_MOTOR_A@node, REHAB_TRAIN, SET_RTC...
     * Norlha: PARAMS (22 bytes), MOTOR (power, buzzer, speed, left, right).
     */
    public synchronized byte[] state(String key) {
        if (norlha != null) return key.equals("PARAMS") ? norlha.params.clone() : norlha.motor.clone();
        return sport.rec(key).clone();
    }

    public synchronized void setState(String key, byte... value) {
        if (norlha == null) sport.state.put(key, value.clone());
        else if (key.equals("PARAMS")) System.arraycopy(value, 0, norlha.params, 0, Math.min(value.length, 22));
        else norlha.motor = value.clone();
    }

    /** Battery as the info-battery query (and the Norlha hub-motor reply) reports it. */
    public synchronized void setBattery(int soc, boolean charging) {
        if (norlha != null) {
            norlha.battery = soc;
            return;
        }
        byte[] b = sport.rec("QUERY_INFO_BATTERY");
        b[1] = (byte) (charging ? b[1] | 1 : b[1] & ~1);
        b[2] = (byte) soc;
    }

    /** Software version of a node (0x01 head module, 0x08 master...) as the version query reports it. */
    public synchronized void setFirmware(int node, int main, int sub, int fix) {
        setFirmware(node, main, sub, fix, 0x10);
    }

    /** The same, with the hardware main version (its high nibble is the MCU type: 0x00 STM32, 0x10 GD32, 0x30 LC). */
    public synchronized void setFirmware(int node, int main, int sub, int fix, int hardwareMain) {
        setFirmware(node, main, sub, fix, hardwareMain, 1);
    }

    /** The same, with the hardware level (hardware sub version) that the settings' feature checks read. */
    public synchronized void setFirmware(int node, int main, int sub, int fix, int hardwareMain, int hardwareLevel) {
        sport.firmware.put(node, new int[]{main, sub, fix, hardwareMain, hardwareLevel, 0});
    }

    /** {main, sub, fix} the version query reports for the node. */
    public synchronized int[] firmware(int node) {
        int[] v = sport.firmware.get(node);
        return v == null ? null : new int[]{v[0], v[1], v[2]};
    }

    /** Version a finished update installs on the node (default: sub version + 1). */
    public synchronized void setVersionAfterUpdate(int node, int main, int sub, int fix) {
        sport.firmwareAfterUpdate.put(node, new int[]{main, sub, fix});
    }

    /** Address the update-request reply names (the app picks file A or B by it). */
    public synchronized void setUpdateTargetAddress(int address) {
        sport.updateTargetAddress = address;
    }

    // ---------------------------------------------------------------- driving the app

    /** Sends any V2 message to the app, e.g. an unsolicited report. */
    public synchronized void notifyFrame(int cmdCode, int node, byte... parm) {
        send(node, cmdCode, parm);
    }

    /**
     * Reports the device's state (QUERY_INFO_DEVICE, unasked) every period while connected, as the
     * dashboards expect: the app asks for it only from developer mode, and drops a device that is on
     * and stays silent for 2.5 s. Close to stop.
     */
    public AutoCloseable reportStateEvery(long millis) {
        Thread reporter = new Thread(() -> {
            try {
                while (!Thread.currentThread().isInterrupted()) {
                    if (isConnected()) {
                        notifyFrame(code("QUERY_INFO_DEVICE"), 0x01, state("QUERY_INFO_DEVICE"));
                    }
                    Thread.sleep(millis);
                }
            } catch (InterruptedException e) {
                // closed
            }
        }, "device-reports");
        reporter.setDaemon(true);
        reporter.start();
        return reporter::interrupt;
    }

    /** Sends raw bytes as one notification (Norlha, or a deliberately broken frame). */
    public void notifyRaw(byte... value) {
        send(value);
    }

    /** The command code this device uses for one of its commands (names as in {@link #state}). */
    public int code(String command) {
        return SportResponder.Cmd.valueOf(command).code(protocol);
    }

    /** Unsolicited fault report (REPORT_FAULT, raw id 0x11) with the head and master versions. */
    public synchronized void reportFault(int faultCode) {
        send(0x01, code("REPORT_FAULT"), sport.faultReport(faultCode, "SI0000001"));
    }

    /** A ride record the app can list ({0, 18}) and fetch ({0x13, 2, id}) with REPORT_FAULT. */
    public synchronized void addRideRecord(int id, int distance, int maxSpeed, int runtimeSec, int faultCode) {
        addRideRecord(id, "SI0000001", distance, maxSpeed, runtimeSec, faultCode);
    }

    /** A ride record that carries another device id (nine characters at most). */
    public synchronized void addRideRecord(int id, String deviceId, int distance, int maxSpeed, int runtimeSec, int faultCode) {
        sport.addRideRecord(id, deviceId, id, runtimeSec, maxSpeed, distance, 90, 70, faultCode);
    }

    /** Swing-arm potentiometer value the sensor queries and streams report (stops a squat run). */
    public synchronized void setSwingArmPosition(int value) {
        squatsLeft = 0;
        sport.swingArmPosition = value;
    }

    public synchronized int swingArmPosition() {
        return sport.swingArmPosition;
    }

    public synchronized void setFootPressure(int point1, int point2) {
        sport.footPressure1 = point1;
        sport.footPressure2 = point2;
    }

    /** Squats counted so far (what SQUAT_COUNT reports). */
    public synchronized int squatCount() {
        return sport.squatCount;
    }

    /**
     * Runs squat cycles: every stream period the swing arm moves one step from stand to squat and
     * back (stepsPerCycle steps a cycle); each finished cycle adds one to the squat count.
     */
    public synchronized void startSquats(int cycles, int stand, int squat, int stepsPerCycle) {
        squatsLeft = cycles;
        standValue = stand;
        squatValue = squat;
        squatSteps = Math.max(2, stepsPerCycle);
        squatStep = 0;
        sport.swingArmPosition = stand;
        startTicking();
    }

    public synchronized void setStreamPeriod(long millis) {
        streamPeriodMs = millis;
    }

    /** The app's SWITCH_SENSOR_DATA_TRANSFER: type 1 foot pressure, 2 swing arm. */
    synchronized void setStreaming(int node, int type, boolean on) {
        if (on) {
            streams.put(node, type);
            startTicking();
        } else {
            streams.remove(node);
        }
    }

    public synchronized boolean isStreaming() {
        return !streams.isEmpty();
    }

    private void startTicking() {
        if (!ticking) {
            ticking = true;
            main.postDelayed(this::tick, streamPeriodMs);
        }
    }

    private synchronized void tick() {
        if (squatsLeft > 0) {
            squatStep++;
            int half = squatSteps / 2, s = squatStep <= half ? squatStep : squatSteps - squatStep;
            sport.swingArmPosition = standValue + (squatValue - standValue) * s / half;
            if (squatStep >= squatSteps) {
                squatStep = 0;
                squatsLeft--;
                sport.squatCount++;
            }
        }
        if (connected) {
            for (Map.Entry<Integer, Integer> e : streams.entrySet()) {
                if (e.getValue() == 2) {
                    int v = sport.swingArmPosition;
                    send(e.getKey(), code("QUERY_SWING_ARM"), new byte[]{(byte) v, (byte) (v >> 8)});
                } else if (e.getValue() == 1) {
                    int a = sport.footPressure1, b = sport.footPressure2;
                    send(e.getKey(), code("QUERY_FOOT_PRESSURE"), new byte[]{(byte) a, (byte) (a >> 8),
                            (byte) (a >> 16), (byte) b, (byte) (b >> 8), (byte) (b >> 16)});
                }
            }
        }
        ticking = squatsLeft > 0 || (connected && !streams.isEmpty());
        if (ticking) main.postDelayed(this::tick, streamPeriodMs);
    }
}
