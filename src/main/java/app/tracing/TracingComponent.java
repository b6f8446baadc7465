/*
 * Factory wrapper that delegates creation to the wrapped Firebase component's own factory while an
 * Android trace section named traceName is open.
 */
package app.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

import android.os.Trace;

public final class TracingComponent implements ComponentFactory {
    public final String traceName;
    public final Component component;

    public TracingComponent(String traceName, Component component) {
        this.traceName = traceName;
        this.component = component;
    }

    /**
     * Runs the wrapped component's factory inside a trace section named traceName.
     */
    @Override
    public final Object create(ComponentContainer componentContainer) {
        String traceName = this.traceName;
        Component component = this.component;

        try {
            Trace.beginSection(traceName);
            return component.getFactory().create(componentContainer);
        } finally {
            // Ending the section in finally keeps begin and end paired on this thread, even when
            // the wrapped factory throws.
            Trace.endSection();
        }
    }
}
