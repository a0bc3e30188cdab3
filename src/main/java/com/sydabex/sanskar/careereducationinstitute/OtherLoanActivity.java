package com.sydabex.sanskar.careereducationinstitute;

import java.util.List;

import models.LoanTypeBean;

import retrofit2.Call;

import support.WebApi;

/** The education loan form for the other loan types: its own layout, a loan type to choose, and back to the loan list from 2. */
public class OtherLoanActivity extends EducationLoanActivity
{
    @Override
    protected int layoutId()
    {
        return R.layout.activity_other_loan;
    }

    @Override
    protected boolean loanTypeEnabled()
    {
        return true;
    }

    @Override
    protected Call<List<LoanTypeBean>> loanTypes(WebApi webApi)
    {
        return webApi.mobileOtherLoanTypes();
    }

    @Override
    protected int fromViewLoan()
    {
        return 2;
    }
}
