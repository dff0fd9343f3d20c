package app.adapters;

/**
 * Hilt injector entry point of JadwalSholatFragment (its generated injector interface), implemented
 * by the fragment component; HiltFragmentBase casts the generated component to it on attach.
 */
public interface AdapterFragmentInjector {
}
