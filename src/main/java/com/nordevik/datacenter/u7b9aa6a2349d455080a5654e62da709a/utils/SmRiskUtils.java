/*
 * Declares no fields or methods of its own.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils;

public class SmRiskUtils {
}
