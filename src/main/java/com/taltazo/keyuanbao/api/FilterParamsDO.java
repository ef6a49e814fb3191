package com.taltazo.keyuanbao.api;

import java.io.Serializable;
import java.util.List;

/**
 * Option lists that filters are built from; every field is null until set.
 */
public class FilterParamsDO implements Serializable {

    public SocialParentDO app;
    public SocialParentDO microblog;
    public SocialParentDO wXOfficialAccounts;
    public SocialParentDO web;
    public CopyRightParentDO brand;
    public CopyRightParentDO productionCopyright;
    public CopyRightParentDO software_copyright;
    public CopyRightParentDO patent;
    public CopyRightParentDO websiteRecords;
    public List<FinanceDO> financeInformationList;

    /**
     * Holds ProvinceDO entries despite the name listCity.
     */
    public List<ProvinceDO> listCity;
    public List<LicenseDO> licenseList;
    public List<RegMoneyDO> listRegMoneyRMB;
    public List<RegMoneyDO> listRegMoneyDollor;
    public List<RealMoneyDO> listRealMoneyRMB;
    public List<RealMoneyDO> listRealMoneyDollor;
    public List<OpenDateDO> listOpenDateStart;
    public List<OpenDateDO> listOpenDateEnd;
    public List<CompanyTypeDO> listCompanyType;
    public List<OpenStatusDO> listOpenStatus;
    public List<ContactDO> listContact;
}
