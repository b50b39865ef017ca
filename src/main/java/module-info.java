/**
 * Ecs-specific compiletime-objects for xbsl
 */
module com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime {
    // Transitive requires let modules that read this one also read these modules. The public
    // classes need this because their signatures expose types such as MetaObjectBase and
    // G5TypeSpec.
    requires transitive auto.service.annotations;
    requires transitive com.e1c.g5rt.appliedobjects.api;

    requires com.e1c.g5rt.xbsl.utils;

    requires com.e1c.g5rt.xbsl.mogen.utils;
    requires com.e1c.g5rt.xbsl.mogen.annotations;
    requires transitive com.e1c.g5rt.xbsl.api;
    requires transitive com.e1c.g5rt.xbsl.mogen.rtlib;
    requires com.e1c.g5rt.bytes;
    requires transitive com.e1c.g5rt.types;
    requires com.e1c.g5rt.appliedobjects.ecs.common;
    requires com.e1c.g5rt.appliedobjects.security.common;

    // Public types in both packages become accessible to every module that reads this one.
    exports com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime;
    exports com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime.api;
}
