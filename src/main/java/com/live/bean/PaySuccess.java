/*
 * Empty class with no fields or methods; its type alone is what it carries.
 */
package com.live.bean;

public class PaySuccess {
}
