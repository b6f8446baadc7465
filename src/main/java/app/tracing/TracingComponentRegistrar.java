package app.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrarProcessor;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

/**
 * Returns every component from the registrar in the original order and count; components with a
 * non-null name are rebuilt around a TracingComponent.
 */
public final class TracingComponentRegistrar implements ComponentRegistrarProcessor {
    @Override
    public final List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        boolean hasName;
        List<Component<?>> originalComponents = componentRegistrar.getComponents();
        List traced = new ArrayList();
        for (Component<?> component : originalComponents) {
            String str = component.getName();
            // A component whose name is null is added unchanged.
            if (str != null) {
                hasName = true;
            } else {
                hasName = false;
            }
            // Named components get their factory wrapped so that creation runs in a trace section
            if (hasName) {
                // Every field except the factory is carried over, and the name is reused as the trace name.
                component = component.withFactory(new TracingComponent(str, component));
            }
            traced.add(component);
        }
        return traced;
    }
}
