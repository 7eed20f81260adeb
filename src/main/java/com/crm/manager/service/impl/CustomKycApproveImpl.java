/*
 * Serves the back-office review of customer KYC requests: a paged search, a detail view, and the
 * approve or reject decision. searchPageList and searchSingle read through the mapper and build
 * the display name with CustomInfoUtil.getNameByCountry. searchSingle also attaches uploaded
 * images, customer files and, for verify type 5, bank address details. approve runs in one
 * transaction: it loads the pending request and its customer, applies the decision to the request
 * row, updates the customer and the target record chosen by verify type, saves the request and
 * writes an operation record. The mail helpers are called only from approve, and each catches send
 * failures itself.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.CustomKycApproveMapper;
import com.crm.manager.dao.repository.CardMerchantUsereRepository;
import com.crm.manager.dao.repository.CustomBankRepository;
import com.crm.manager.dao.repository.CustomFileRepository;
import com.crm.manager.dao.repository.CustomInfoRepository;
import com.crm.manager.dao.repository.CustomKycApproveRepository;
import com.crm.manager.dao.repository.CustomKycImageRepository;
import com.crm.manager.dao.repository.CustomKycRemittanceChannelRepository;
import com.crm.manager.dao.repository.CustomOpreateRecordRepository;
import com.crm.manager.service.CustomKycApproveService;
import com.crm.manager.service.SysConfigService;
import com.crm.rely.backend.core.constant.Constants;
import com.crm.rely.backend.core.constant.EmailSendEnum;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.CustomKycApproveListDto;
import com.crm.rely.backend.core.dto.custom.file.CustomFileDto;
import com.crm.rely.backend.core.entity.base.BaseApproveEntity;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.custom.kyc.CustomKycApproveSearchEntity;
import com.crm.rely.backend.core.entity.system.email.SysEmailSendEntity;
import com.crm.rely.backend.core.pojo.table.CustomBankTable;
import com.crm.rely.backend.core.pojo.table.CustomFileTable;
import com.crm.rely.backend.core.pojo.table.CustomInfoTable;
import com.crm.rely.backend.core.pojo.table.CustomKycApproveTable;
import com.crm.rely.backend.core.pojo.table.CustomKycImageTable;
import com.crm.rely.backend.core.pojo.table.CustomKycRemittanceChannelTable;
import com.crm.rely.backend.core.pojo.table.CustomOperateRecordTable;
import com.crm.rely.backend.core.pojo.table.SysConfigTable;
import com.crm.rely.backend.core.pojo.table.ucard.CardMerchantUserTable;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.service.EmailService;
import com.crm.rely.backend.util.CountryUtil;
import com.crm.rely.backend.util.CustomInfoUtil;
import com.crm.rely.backend.util.DateUtil;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CustomKycApproveImpl implements CustomKycApproveService {
    @Autowired
    private CustomKycApproveRepository repository;

    @Autowired
    private CustomKycApproveMapper mapper;

    @Autowired
    private CustomFileRepository customFileRepository;

    @Autowired
    private CustomInfoRepository customInfoRepository;

    @Autowired
    private CustomBankRepository customBankRepository;

    @Autowired
    private CustomKycImageRepository customKycImageRepository;

    @Autowired
    private EmailService emailService;

    @Autowired
    private CardMerchantUsereRepository cardMerchantUsereRepository;

    @Autowired
    private SysConfigService sysConfigService ;


    @Autowired
    private CustomKycRemittanceChannelRepository kycRemittanceChannelRepository;

    @Autowired
    private CustomOpreateRecordRepository customOpreateRecordRepository;

    /**
     * The count query runs first and the pager is built from it. The page query and name building
     * run only when the count is positive; a zero or null count returns an empty page that still
     * carries the pager.
     */
    @Override
    public ResultWithPagerDto<CustomKycApproveListDto> searchPageList(CustomKycApproveSearchEntity entity) throws ServiceException {

        Integer count = mapper.countList(entity);

        PageDto pageDto = PageDto.format(entity, count);

        if (count != null && count > 0) {
            List<CustomKycApproveListDto> dtos = mapper.pageList(entity);

            // A positive count followed by an empty page returns the empty page.
            if (dtos != null && dtos.size() > 0) {

                for (CustomKycApproveListDto dto : dtos ) {
                    // The mapper returns first, middle and last name separately, so the display
                    // name is assembled here, with the part order chosen by country.
                    dto.setName(CustomInfoUtil.getNameByCountry(dto.getFirstName(),dto.getLastName(),dto.getMiddle(), dto.getCountry()));
                }

                return ResultWithPagerDto.success(pageDto,dtos);
            } else {
                return ResultWithPagerDto.success(pageDto);
            }
        } else {
            return ResultWithPagerDto.success(pageDto);
        }
    }

    @Override
    public CustomKycApproveListDto searchSingle(SingleLongEntity entity) throws ServiceException {
        // A missing id throws info_not_found, so callers never receive null.
        CustomKycApproveListDto dto = mapper.getKycApproveById(entity.getId()) ;

        if(dto == null){
            throw  ServiceException.exception("info_not_found");
        }

        dto.setName(CustomInfoUtil.getNameByCountry(dto.getFirstName(), dto.getLastName(), dto.getMiddle(), dto.getCountry()));

        // Images are matched on the request's external user id, while the files below are matched
        // on the customer id. The two lists go into separate fields, files and cardFiles.
        List<CustomKycImageTable> imageFiles = customKycImageRepository.findByExternalUserId(dto.getExternalUserId()) ;

        List<CustomFileDto> fileDtos = new ArrayList<>() ;
        for(CustomKycImageTable fileTable : imageFiles){
            CustomFileDto fileDto = new CustomFileDto() ;
            fileDto.setPath(fileTable.getFileUrl());
            fileDto.setType(fileTable.getType());
            fileDtos.add(fileDto) ;
        }

        dto.setFiles(fileDtos);

        List<CustomFileTable> fileTables = customFileRepository.getAllByCustomId(dto.getCustomId()) ;

        List<CustomFileDto> cardFilesDtos = Lists.newArrayList();

        for (CustomFileTable fileTable : fileTables){
            CustomFileDto fileDto = new CustomFileDto() ;
            // Spring's BeanUtils copies every readable property with the same name, so any field
            // the table and the DTO share is carried over.
            BeanUtils.copyProperties(fileTable, fileDto) ;
            cardFilesDtos.add(fileDto) ;
        }

        dto.setCardFiles(cardFilesDtos);


        // Only verify type 5 pulls address name and address from a bank record. If that record is
        // gone, the DTO keeps whatever the mapper returned for those fields.
        if(dto.getVerifyType() == 5){
            CustomBankTable babkTable = customBankRepository.getFirstById(dto.getBankId()) ;

            if(babkTable != null){
                dto.setAddressName(babkTable.getAddressName());
                dto.setAddress(babkTable.getAddress());
            }
        }

        return dto;
    }

    /**
     * Any exception, checked or unchecked, rolls back every save in this method. A missing bank,
     * card or channel record therefore also undoes the customer update.
     */
    @Transactional(rollbackFor = java.lang.Exception.class)
    @Override
    public void approve(BaseApproveEntity entity,InfoEntity infoEntity) throws ServiceException {
        CustomKycApproveTable table = repository.findFirstById(entity.getId());
        if(table == null){
            throw  ServiceException.exception("info_not_found");
        }
        // Only a request still in apply status can be decided. A second call after a decision
        // fails with cannot_appove before anything changes.
        if(!Constants.APPLY_STATUS.equals(table.getStatus())){
            throw  ServiceException.exception("cannot_appove");
        }


        CustomInfoTable customInfoTable = customInfoRepository.findFirstById(table.getCustomId()) ;
        if(customInfoTable == null){
            throw  ServiceException.exception("info_not_found");
        }

        // The decision fields from the entity are copied onto the loaded row. Every status check
        // below reads the status this copy leaves on the row, not the stored apply status.
        BeanUtils.copyProperties(entity,table);
        // With verify mode 1 the customer record is updated as well: a pass sets authStatus to 1,
        // and any other status clears the verification link and applicant id.
        if( 1 == table.getVerifyMode()) {
            if (Constants.PASSED_STATUS.equals(table.getStatus())) {
                customInfoTable.setAuthStatus(1);

            } else {
                //清空申请二维码链接
                customInfoTable.setKycVerifyUrl(null);
                customInfoTable.setApplicantId(null);
            }
            customInfoRepository.save(customInfoTable);
        }

        // The verify type decides which record bankId points to: 5 is a bank record, 6 a card
        // merchant user, 7 a remittance channel. Any other type changes only the request and the
        // customer.
        switch (table.getVerifyType()){
            case 5:
                CustomBankTable bankTable = customBankRepository.findFirstById(table.getBankId());
                if(bankTable == null){
                    throw  ServiceException.exception("info_not_found");
                }
                if(Constants.PASSED_STATUS.equals(table.getStatus())){
                    bankTable.setAuthStatus(1);
                    // The customer mail goes out before the bank row is saved. Send errors are
                    // caught inside the helper and do not undo the decision.
                    sendKycSuccessEmail(customInfoTable,bankTable);
                }else{
                    //清空申请二维码链接
                    bankTable.setKycVerifyUrl(null);
                    bankTable.setApplicantId(null);
                    sendKycFailEmail(customInfoTable,bankTable);
                }
                customBankRepository.save(bankTable);
                break;

            case 6:
                // 6为U卡
                CardMerchantUserTable merchantUserTable = cardMerchantUsereRepository.findFirstById(table.getBankId());
                if(merchantUserTable == null){
                    throw  ServiceException.exception("info_not_found");
                }

                if(Constants.PASSED_STATUS.equals(table.getStatus())){
                    merchantUserTable.setAuthStatus(1);
                    //给客服发通知邮件
                    sendUcardKycApproveEmail(customInfoTable);
                }else {

                    //清空申请二维码链接
                    merchantUserTable.setKycVerifyUrl(null);
                    merchantUserTable.setApplicantId(null);
                }

                // The card merchant row is saved for both outcomes. If the support mail config is
                // missing, the system_error thrown by the mail helper rolls back the whole
                // approval.
                cardMerchantUsereRepository.save(merchantUserTable);
                break;
            case 7:
                //kyc汇款
                CustomKycRemittanceChannelTable channelTable = kycRemittanceChannelRepository.findFirstById(table.getBankId()) ;
                if(channelTable == null){
                    throw ServiceException.exception("info_not_found");
                }
                //汇款通道认证通过
                if(Constants.PASSED_STATUS.equals(table.getStatus())){
                    channelTable.setAuthStatus(1);
                    // A pass resets the failed-attempt counter to 0.
                    channelTable.setVerifyNum(0);
                    //给客服发通知邮件
                    sendUcardKycApproveEmail(customInfoTable);
                }
                else {
                    //清空申请二维码链接
                    channelTable.setKycVerifyUrl(null);
                    channelTable.setApplicantId(null);
                    //累计认证次数
                    channelTable.setVerifyNum(channelTable.getVerifyNum() == null ? 1 : channelTable.getVerifyNum() + 1);
                    // The counter line above treats null as 0, so null becomes 1 and 2 becomes 3;
                    // the time of this rejection is stamped here next to it.
                    channelTable.setLastVerifyTime(new Date());
                }
                kycRemittanceChannelRepository.save(channelTable);
            default:

        }

        // The request row is saved after the target record, so both writes share the transaction.
        // The record built below logs the move from the pending label to a passed or rejected
        // label.
        repository.save(table);
        CustomOperateRecordTable recordTable = CustomOperateRecordTable.build(customInfoTable, 3, "待审核", Constants.PASSED_STATUS.equals(table.getStatus()) ? "通过" : "拒绝");
        // The operator name comes from infoEntity's IB info, while addUser is the approve user
        // taken from the decision entity.
        recordTable.setOperateName(infoEntity.getIbInfo().getName());
        recordTable.setAddUser(entity.getApproveUser());
        recordTable.setOperateUser(1);
        customOpreateRecordRepository.save(recordTable);
    }

    /**
     * Fills the four placeholders of the customer success mail with the current time, the customer
     * name, and the bank record's address name and address. The CN or EN template is picked from
     * the customer's country.
     */
    private void sendKycSuccessEmail(CustomInfoTable customInfoTable, CustomBankTable bankTable) throws ServiceException{
        Map<String,String> map = new HashMap<>(4) ;
        map.put("V_DATE_TIME_V", DateUtil.formatTime(new Date())) ;
        map.put("V_NAME_V",CustomInfoUtil.getName(customInfoTable)) ;
        map.put("V_BLOCKCHAIN_NAME_V",bankTable.getAddressName()) ;
        map.put("V_WALLET_ADDRESS_V",bankTable.getAddress()) ;
        SysEmailSendEntity sysEmailSendEntity = new SysEmailSendEntity() ;
        sysEmailSendEntity.setSubject("CWG CUSTOM KYC SUCCESS") ;
        sysEmailSendEntity.setEmailSendEnum(EmailSendEnum.CUSTOM_KYC_SUCCESS) ;
        sysEmailSendEntity.setMap(map) ;

        if (CountryUtil.isCN(customInfoTable.getCountry())) {
            sysEmailSendEntity.setTemplateName("CUSTOM_KYC_SUCCESS_CN") ;
        } else {
            sysEmailSendEntity.setTemplateName("CUSTOM_KYC_SUCCESS_EN") ;
        }
        sysEmailSendEntity.setUsers(customInfoTable.getEmail()) ;
        try {
            // Any exception from the mail service is printed and dropped, so the approval
            // continues when mail fails.
            emailService.sendEmail(sysEmailSendEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * kyc认证成功后发邮件给客服
     */
    public void sendUcardKycApproveEmail(CustomInfoTable customInfoTable)throws ServiceException{
        // The recipients are the addresses stored under config code UCARD_KYC_APPROVE, not the
        // customer. A missing config throws system_error, which fails the calling approval.
        SysConfigTable configTable = sysConfigService.getByCode("UCARD_KYC_APPROVE");

        if (configTable == null) {
            throw ServiceException.exception("system_error");
        }
        Map<String,String> map = new HashMap<>(7) ;
        map.put("V_DATE_TIME_V", DateUtil.formatTime(new Date()));

        map.put("V_EMAIL_V",customInfoTable.getEmail()) ;
        map.put("V_FIRST_NAME_V",customInfoTable.getFirstName()) ;
        map.put("V_LAST_NAME_V",customInfoTable.getLastName()) ;
        map.put("V_ENGLISH_NAME_V",customInfoTable.getNameEn()) ;
        map.put("V_PHONE_V",customInfoTable.getPhone()) ;
        map.put("V_C_ID_V",String.valueOf(customInfoTable.getCId())) ;
        SysEmailSendEntity sysEmailSendEntity = new SysEmailSendEntity();
        sysEmailSendEntity.setSubject("CWG UCARD KYC APPROVE");
        sysEmailSendEntity.setEmailSendEnum(EmailSendEnum.UCARD_KYC_APPROVE);
        sysEmailSendEntity.setMap(map);
        sysEmailSendEntity.setTemplateName("UCARD_KYC_APPROVE");
        sysEmailSendEntity.setUsers(configTable.getValue());
        try {
            emailService.sendEmail(sysEmailSendEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does the same as sendKycSuccessEmail but for rejections: it uses the same four placeholders
     * and the same country rule, with the fail subject, send type and templates.
     */
    private void sendKycFailEmail(CustomInfoTable customInfoTable, CustomBankTable bankTable) throws ServiceException{
        Map<String,String> map = new HashMap<>(4) ;
        map.put("V_DATE_TIME_V", DateUtil.formatTime(new Date())) ;
        map.put("V_NAME_V",CustomInfoUtil.getName(customInfoTable)) ;
        map.put("V_BLOCKCHAIN_NAME_V",bankTable.getAddressName()) ;
        map.put("V_WALLET_ADDRESS_V",bankTable.getAddress()) ;
        SysEmailSendEntity sysEmailSendEntity = new SysEmailSendEntity() ;
        sysEmailSendEntity.setSubject("CWG CUSTOM KYC FAIL") ;
        sysEmailSendEntity.setEmailSendEnum(EmailSendEnum.CUSTOM_KYC_FAIL) ;
        sysEmailSendEntity.setMap(map) ;

        if (CountryUtil.isCN(customInfoTable.getCountry())) {
            sysEmailSendEntity.setTemplateName("CUSTOM_KYC_FAIL_CN") ;
        } else {
            sysEmailSendEntity.setTemplateName("CUSTOM_KYC_FAIL_EN") ;
        }
        sysEmailSendEntity.setUsers(customInfoTable.getEmail()) ;
        try {
            emailService.sendEmail(sysEmailSendEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
