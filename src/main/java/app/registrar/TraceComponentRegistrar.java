/*
 * Rewraps each Firebase component a registrar supplies so that creating a named component runs
 * inside a trace section; components without a name pass through unchanged. processRegistrar
 * builds a new list in the registrar's order. runTraced opens the section before calling the
 * component's own factory and closes it in finally, so it also closes when creation throws.
 */
package app.registrar;

import com.google.firebase.components.ComponentRegistrar;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class TraceComponentRegistrar implements ComponentRegistrarProcessor {

    private static Object runTraced(String traceName, Component<?> component, ComponentContainer container){
        try {
            TraceSections.begin(traceName);
            return component.getFactory().create(container);
        }finally {
            TraceSections.end();
        }
    }

    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        List<Component<?>> result = new ArrayList<>();
        for(Component<?> component: componentRegistrar.getComponents()){
            String name = component.getName();
            if(name != null){
                // The lambda needs effectively final copies, because component is reassigned on
                // the next line.
                Component<?> original = component;
                // named components create their instances inside a trace section
                component = ((Component<Object>) component).withFactory((container) -> runTraced(name, original, container));
            }
            result.add(component);
        }
        return result;
    }
}
