package app.tracing;

import a5.d_2;
import a5.h_2;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

/**
 * Returns every component from the registrar in the original order and count; components with a
 * non-null a are rebuilt around a TracingComponent.
 */
public final class TracingComponentRegistrar implements h_2 {
    @Override
    public final List<d_2<?>> b(ComponentRegistrar componentRegistrar) {
        boolean hasName;
        List<d_2<?>> originalComponents = componentRegistrar.getComponents();
        List traced = new ArrayList();
        for (d_2<?> component : originalComponents) {
            String str = component.a;
            // A component whose a is null is added unchanged.
            if (str != null) {
                hasName = true;
            } else {
                hasName = false;
            }
            // Named components get their factory wrapped so that creation runs in a trace section
            if (hasName) {
                // Every field except the sixth is carried over, and a is reused as the trace name.
                component = new d_2<>(str, component.b, component.c, component.d, component.e, new TracingComponent(str, component), component.g);
            }
            traced.add(component);
        }
        return traced;
    }
}
