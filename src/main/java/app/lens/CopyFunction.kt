package app.lens

import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KParameter
import kotlin.reflect.full.declaredMemberFunctions
import kotlin.reflect.full.primaryConstructor

/**
 * The member function of the data class [kClass] that rebuilds an instance with some properties
 * replaced: the one that returns the class and takes, as optional parameters, exactly the primary
 * constructor's parameters, by name and type.
 */
internal fun copyFunctionOf(kClass: KClass<*>): KFunction<*> {
    val constructorParameters = kClass.primaryConstructor?.parameters.orEmpty().map { it.name to it.type }
    return kClass.declaredMemberFunctions.single { function ->
        val valueParameters = function.parameters.filter { it.kind == KParameter.Kind.VALUE }
        function.returnType.classifier == kClass &&
            valueParameters.all { it.isOptional } &&
            valueParameters.map { it.name to it.type } == constructorParameters
    }
}
