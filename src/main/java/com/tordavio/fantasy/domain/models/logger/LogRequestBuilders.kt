/*
 * Creates a LogRequest or LogRequest.Log with its no-argument constructor, runs the block on it,
 * then returns it.
 */
@file:JvmName("LogRequestBuilders")

package com.tordavio.fantasy.domain.models.logger

/**
 * The Kotlin form of the LogRequestKt helpers: the block fills in the new instance as its
 * receiver.
 */
fun logRequest(block: LogRequest.() -> Unit): LogRequest = LogRequest().apply(block)

fun log(block: LogRequest.Log.() -> Unit): LogRequest.Log = LogRequest.Log().apply(block)
