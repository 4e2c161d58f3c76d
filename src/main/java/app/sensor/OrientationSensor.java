/*
 * Turns accelerometer readings into a rotation angle in whole degrees from 0 to 359 and reports it
 * to one listener. A lazily created shared instance holds the SensorManager, the accelerometer, a
 * SensorEventListener and a Handler. Each reading is posted as message 17 with the angle in arg1,
 * and the handler passes it on to listener. release unregisters, drops every reference and clears
 * the shared instance, so the next getInstance builds a new one.
 */
package app.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;

public class OrientationSensor
{
    public static volatile OrientationSensor instance;
    
    public interface OrientationListener
    {
        void onOrientationChanged(int orientation);
    }
    
    public Sensor sensor;
    public SensorManager sensorManager;
    public OrientationHandler handler;
    public SensorEventListener sensorListener;
    public OrientationListener listener;
    
    /**
     * Double-checked locking on the volatile field; once an instance exists, the context passed on
     * later calls is ignored.
     */
    public static OrientationSensor getInstance(Context context)
    {
        if (instance == null)
        {
            synchronized (OrientationSensor.class)
            {
                if (instance == null)
                {
                    instance = new OrientationSensor(context);
                }
            }
        }
        return instance;
    }
    
    public synchronized void release()
    {
        if (sensor != null && sensorManager != null)
        {
            sensorManager.unregisterListener(sensorListener);
        }
        
        sensorManager = null;
        sensorListener = null;
        sensor = null;
        handler = null;
        listener = null;
        
        instance = null;
    }
    
    public OrientationSensor(Context context)
    {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        
        // Without a SensorManager or an accelerometer the constructor stops early, leaving handler
        // and sensorListener null.
        if (sensorManager == null)
        {
            return;
        }
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor == null)
        {
            return;
        }
        // The no-argument Handler binds to the constructing thread's Looper, so the instance must
        // be built on a thread that has one, and messages are delivered there.
        handler = new OrientationHandler();
        sensorListener = new OrientationSensorListener();
    }
    
    private class OrientationSensorListener implements SensorEventListener
    {
        
        @Override
        public void onSensorChanged(SensorEvent event)
        {
            final float x = -event.values[0];
            final float y = -event.values[1];
            final float z = -event.values[2];
            final float m0 = x * x + y * y;
            final float m1 = 4.0f * m0;
            final float m2 = z * z;
            // Only compute an angle when the device is not lying (nearly) flat
            if (m1 >= m2)
            {
                // Example: an upright portrait reading (0, 9.8, 0) gives x 0 and y -9.8, so
                // atan2(9.8, 0) is 90° and d is 0. A landscape reading (9.8, 0, 0) gives atan2(0,
                // -9.8), which is 180°, so d is -90 and is normalized to 270.
                double o = Math.atan2(-y, x);
                int d = (int) (90 - Math.round(o * (180.0 / 3.14159265358979323846)));
                // Normalize the angle into [0, 360)
                while (d >= 360)
                {
                    d -= 360;
                }
                // d starts between -90 and 270, so only this loop can change it.
                while (d < 0)
                {
                    d += 360;
                }
                if (handler != null)
                {
                    Message message = handler.obtainMessage(17, d, 0);
                    message.sendToTarget();
                }
                return;
            }
            // Readings that fail the gate report 0, the same value as upright portrait.
            if (handler != null)
            {
                Message message = handler.obtainMessage(17, 0, 0);
                message.sendToTarget();
            }
        }
        
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy)
        {
        }
    }
    
    private class OrientationHandler extends Handler
    {
        
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 17:
                {
                    // listener is read when the message is delivered, so messages queued before
                    // release or a listener change reach the new value, possibly null.
                    if (listener != null)
                    {
                        listener.onOrientationChanged(msg.arg1);
                    }
                }
                break;
            }
        }
    }
}
