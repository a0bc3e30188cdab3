/*
 * Declares an empty public class with no fields or methods.
 */
package com.sydabex.sanskar.careereducationinstitute;

public class DataBindingInfo {

}
