package app.editor.core;

/**
 * State of the effect picker; EffectAdapter holds one, and no member is read yet.
 */
public class FilterState {
}
