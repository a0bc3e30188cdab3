package com.sydabex.sanskar.careereducationinstitute;

public interface ICommonUtilities {
    /*---------- Method for binding UI elements-------*/
    void bindUiElements();
}
