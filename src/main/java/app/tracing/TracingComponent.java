package app.tracing;

import a5.d_2;
import a5.g_2;
import a5.x_2;

import android.os.Trace;

public final class TracingComponent implements g_2 {
    public final String traceName;
    public final d_2 component;

    public TracingComponent(String traceName, d_2 component) {
        this.traceName = traceName;
        this.component = component;
    }

    /**
     * Runs the wrapped component's f inside a trace section named traceName.
     */
    @Override
    public final Object d(x_2 componentContainer) {
        String traceName = this.traceName;
        d_2 component = this.component;

        try {
            Trace.beginSection(traceName);
            return component.f.d(componentContainer);
        } finally {
            Trace.endSection();
        }
    }
}
