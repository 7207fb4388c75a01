/*
 * Empty package-private abstract base with no fields or methods.
 */
package app.remoteconfig;

abstract class BaseConfig  
{
 
}
