/*
 * Provides one Function1 whose invoke dispatches on kind, which is fixed at construction. Each
 * branch casts first, second and the invoke argument to the types that branch expects, and returns
 * its own kind of result: a list, a Boolean, Unit or null. Both constructors pass arity 1 to
 * Lambda; the general one takes any kind, and the four-argument one always builds kind 17. A first
 * or second that does not fit its kind's casts throws ClassCastException only when invoke runs,
 * not at construction.
 */
package com.ralrazo.astrology.ui.fragments.astroListing

import android.os.Bundle
import com.payu.base.models.SodexoCardOption
import com.payu.ui.model.utils.MultipleClickHandler
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.PossiblyExternalAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.H
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.a_2
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext

/**
 * Not app code: the release build merged these lambdas of libraries into AstroListingCallback
 * (kinds 13 to 17 and its fallback): kotlin-reflect's type-enhancement and member-scope lambdas,
 * the PayU checkout UI's Sodexo amount callback and kotlinx-coroutines-android's timeout
 * disposer. They belong to those libraries (the served kotlin-reflect and coroutines jars hold
 * their own copies; the PayU SDK is not served), name their internals by obfuscated names and
 * cannot compile against the served APIs, so they are kept here, out of the build
 * (src/main/not-built.txt), and no app code constructs them.
 */
class AstroListingLibraryLambdas : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * Selects the branch of invoke: 13 to 17 have their own branches, and any other value,
     * including 0, takes the last one.
     */
    @JvmField
    val kind: Int
    /**
     * The types of first and second depend on kind, and the order can differ between kinds: for 16
     * first is the signature parts and second the type system context, while for 15 first is H and
     * second is a_2.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) : super(1) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Builds a kind-17 instance that holds the type constructor in first and the argument list in
     * second.
     */
    constructor(typeConstructor: TypeConstructor, arguments: List<*>, attributes: TypeAttributes, isNullable: Boolean) : super(1) {
        this.kind = 17
        this.first = typeConstructor
        this.second = arguments
    }

    /**
     * The argument is a KotlinTypeRefiner for 17, an a_2 for 16, an AnnotationDescriptor for 15, a
     * Name for 14 and a Number for 13; the last branch ignores it.
     */
    override fun invoke(value: Any?): Any? {
        // The last branch removes the Runnable held in second through removeCallbacks on first's
        // a, and returns Unit.
        when (kind) {
            17 -> {
                val refiner = value as KotlinTypeRefiner
                KotlinTypeFactory.a(KotlinTypeFactory.a, first as TypeConstructor, refiner, second as List<*>)
                return null
            }

            16 -> {
                val qualifiers = value as a_2
                val parts = first as AbstractSignatureParts<*>
                val skipRaw = parts.h()
                val type = qualifiers.a
                val context = second as TypeSystemContext
                // Goes on only with a non-null type and, when parts.h() is true, only if
                // context.B(type) is false; when h() is false, B is never called.
                if ((!skipRaw || type == null || !context.B(type)) && type != null) {
                    val typeConstructor = context.o(type)
                    if (typeConstructor != null) {
                        val parameters = context.T(typeConstructor) as Iterable<*>
                        val arguments = context.M(type) as Iterable<*>
                        val parameterIterator = parameters.iterator()
                        val argumentIterator = arguments.iterator()
                        val enhancedArguments = ArrayList<a_2>()
                        // Pairs parameters with arguments by position and stops at the end of the
                        // shorter list, so two parameters against three arguments give two
                        // entries.
                        while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                            val next = parameterIterator.next()
                            val argument = argumentIterator.next() as TypeArgumentMarker
                            val parameter = next as TypeParameterMarker
                            val isStar = context.y(argument)
                            val defaultQualifiers = qualifiers.b
                            // A star argument gets a null type and the outer qualifiers unchanged;
                            // any other argument keeps its type and gets qualifiers built from the
                            // outer ones and that type.
                            val enhanced = if (isStar) {
                                a_2(null, defaultQualifiers, parameter)
                            } else {
                                val argumentType = context.j0(argument)
                                a_2(argumentType, parts.b().b(defaultQualifiers, parts.c(argumentType)), parameter)
                            }
                            enhancedArguments.add(enhanced)
                        }
                        return enhancedArguments
                    }
                }
                // Null covers a null type, a skipped type and a type whose constructor is null.
                return null
            }

            15 -> {
                val qualifiers = second as a_2
                val parts = first as H
                val annotation = value as AnnotationDescriptor
                // The checks run in order and the first match returns true, so a lazy Java
                // annotation with h set never reaches the type check.
                if (annotation is PossiblyExternalAnnotationDescriptor && annotation.b()) {
                    return true
                }
                if (annotation is LazyJavaAnnotationDescriptor) {
                    if (annotation.h) {
                        return true
                    }
                    if (parts.d == AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                val type = qualifiers.a
                if (type != null && KotlinBuiltIns.F(type as KotlinType)) {
                    val resolver = parts.l()
                    val target = resolver.c(annotation, StandardNames.FqNames.u)
                    // Only a resolved target whose values include the string TYPE counts, and only
                    // for a type that KotlinBuiltIns.F accepts.
                    if (target != null && resolver.a(target, false).any { it == "TYPE" }) {
                        return true
                    }
                }
                return false
            }

            14 -> {
                val name = value as Name
                val function = first as SimpleFunctionDescriptor
                // When the captured function has the requested name, it alone is the result and
                // the scope is not consulted.
                if (function.name == name) {
                    return listOf(function)
                }
                val scope = second as LazyJavaClassMemberScope
                // u runs before v, yet its members come after v's in the returned list.
                val members = LazyJavaClassMemberScope.u(scope, name)
                return LazyJavaClassMemberScope.v(scope, name) + members
            }

            13 -> {
                // Any Number is accepted; 500 becomes 500.0, and loadAmount gets the string
                // "500.0".
                val amount = (value as Number).toDouble()
                // When the click guard returns false, or the option is null, nothing is set and
                // nothing is called.
                if (MultipleClickHandler.Companion.isSafeOnClickListener()) {
                    val option = first as SodexoCardOption?
                    if (option != null) {
                        option.loadAmount = amount.toString()
                        (second as com.payu.ui.view.fragments.x).t?.x(option)
                    }
                }
                // Unit is returned whether or not the amount was applied.
                return Unit
            }

            else -> {
                (first as kotlinx.coroutines.android.d).a.removeCallbacks(second as Runnable)
                return Unit
            }
        }
    }
}
