package com.fenvevex.teacherapp;

/**
 * This is a databinding-enabled module. This means any of the generated
 * databinding classes of the dependencies need to be loaded before attempting to use reflection
 * on Android components.
 * <p>
 * The only generated class that the runtime needs to be notified about is the DataBinderMapperImpl
 * class. The rest of the classes will be loaded by it.
 * If the generated {@code DataBinderMapperImpl} class is missing, that means data binding classes
 * aren't generated correctly. If you use bytecode manipulation on Android classes
 * (e.g. for instrumentation), you should prevent it from touching android
 * resource classes or disable data binding for this module.
 * @see DataBinderMapperImpl
 */
public class DataBindingInfo {
}
