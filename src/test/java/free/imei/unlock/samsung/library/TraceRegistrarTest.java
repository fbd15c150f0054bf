package free.imei.unlock.samsung.library;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import org.junit.Test;
import org.robolectric.shadows.ShadowTrace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import app.registrar.TraceComponentRegistrar;
import free.imei.unlock.samsung.JobTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class TraceRegistrarTest extends JobTestBase {

    private static final ComponentContainer CONTAINER = new ComponentContainer() {
        @Override
        public <T> Provider<T> getProvider(Qualified<T> anInterface) {
            return null;
        }

        @Override
        public <T> Deferred<T> getDeferred(Qualified<T> anInterface) {
            return null;
        }

        @Override
        public <T> Provider<Set<T>> setOfProvider(Qualified<T> anInterface) {
            return null;
        }
    };

    private static List<Component<?>> process(Component<?>... components) {
        return new TraceComponentRegistrar().processRegistrar(() -> Arrays.asList(components));
    }

    @Test
    public void namedComponentsAreCreatedInsideATraceSection() {
        List<String> openWhileCreating = new ArrayList<>();
        Component<String> named = Component.builder(String.class).name("greeting")
                .factory(container -> {
                    openWhileCreating.addAll(ShadowTrace.getCurrentSections());
                    return "hello";
                }).build();
        Component<Integer> unnamed = Component.of(7, Integer.class);
        Component<Long> second = Component.builder(Long.class).name("counter").factory(container -> 1L).build();

        List<Component<?>> processed = process(named, unnamed, second);

        assertEquals(3, processed.size());
        assertEquals("greeting", processed.get(0).getName());
        assertSame(unnamed, processed.get(1));
        assertEquals("counter", processed.get(2).getName());
        assertEquals("hello", processed.get(0).getFactory().create(CONTAINER));
        assertEquals(Collections.singletonList("greeting"), openWhileCreating);
        assertEquals(7, processed.get(1).getFactory().create(CONTAINER));
        assertEquals(1L, processed.get(2).getFactory().create(CONTAINER));
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        assertEquals(Arrays.asList("greeting", "counter"), new ArrayList<>(ShadowTrace.getPreviousSections()));
    }

    @Test
    public void aThrowingFactoryStillClosesItsSection() {
        Component<String> failing = Component.builder(String.class).name("broken")
                .factory(container -> {
                    throw new IllegalStateException("no instance");
                }).build();

        Component<?> processed = process(failing).get(0);

        assertEquals("no instance", assertThrows(IllegalStateException.class,
                () -> processed.getFactory().create(CONTAINER)).getMessage());
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        assertEquals(Collections.singletonList("broken"), new ArrayList<>(ShadowTrace.getPreviousSections()));
    }
}
