/*
 * Empty abstract package-private base with no fields or methods.
 */
package com.soltavik.calc.casio.settings;

abstract class ConfigBase {
}
