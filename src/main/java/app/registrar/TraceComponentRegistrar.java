package app.registrar;

import com.google.firebase.components.ComponentRegistrar;

import components.ComponentProvider;
import components.RegisteredComponent;
import components.RegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the factory of every named component so its creation runs inside a trace section. Unnamed
 * components pass through unchanged, and the order is kept.
 */
public class TraceComponentRegistrar implements RegistrarProcessor {

    /**
     * The finally ends the section even when the factory throws, so every begin is paired with an
     * end.
     */
    private static Object runTraced(String traceName, RegisteredComponent<?> component, ComponentProvider container){
        try {
            TraceSections.begin(traceName);
            return component.getFactory().create(container);
        }finally {
            TraceSections.end();
        }
    }

    @Override
    public List<RegisteredComponent<?>> process(ComponentRegistrar componentRegistrar) {
        List<RegisteredComponent<?>> result = new ArrayList<>();
        for(RegisteredComponent<?> component: componentRegistrar.getComponents()){
            String name = component.getName();
            if(name != null){
                // The lambda needs an effectively final copy because component is reassigned
                // below. The copy also keeps the unwrapped factory to call.
                RegisteredComponent<?> original = component;
                // named components create their instances inside a trace section
                component = component.withFactory((container) -> runTraced(name, original, container));
            }
            result.add(component);
        }
        return result;
    }
}
