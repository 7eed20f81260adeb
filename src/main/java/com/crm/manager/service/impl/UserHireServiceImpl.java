/*
 * Handles hiring applications and the referral codes that feed them. A new application starts at
 * status 1; when it carries a referral code, the referrer's referral count goes up by one. Once a
 * record reaches status 3 or 4 its status can no longer change, and reaching 3 hands the applicant
 * to UserEntryService. getUrl builds a promotion link from the JOB_PROMOTION_LINK configuration
 * value and a referral code, and creates the referral row on first use. Writes go through
 * repositories, paged searches go through mappers, and DTOs are property copies.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.UserHireMapper;
import com.crm.manager.dao.mapper.UserReferralMapper;
import com.crm.manager.dao.repository.UserHireRepository;
import com.crm.manager.dao.repository.UserInfoRepository;
import com.crm.manager.dao.repository.UserReferralRepository;
import com.crm.manager.service.SysConfigService;
import com.crm.manager.service.UserEntryService;
import com.crm.manager.service.UserHireService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.user.info.UserHireSearchListDto;
import com.crm.rely.backend.core.dto.user.info.UserReferralDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.user.info.UserEntryAddEntity;
import com.crm.rely.backend.core.entity.user.info.UserHireAddEntity;
import com.crm.rely.backend.core.entity.user.info.UserHireSearchEntity;
import com.crm.rely.backend.core.entity.user.info.UserHireUpdateEntity;
import com.crm.rely.backend.core.entity.user.info.UserReferralEntity;
import com.crm.rely.backend.core.pojo.table.SysConfigTable;
import com.crm.rely.backend.core.pojo.table.UserHireTable;
import com.crm.rely.backend.model.pojo.table.UserInfoTable;
import com.crm.rely.backend.core.pojo.table.UserReferralTable;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.GetRandom;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class UserHireServiceImpl implements UserHireService {

	/**
	 * The 36-character alphabet of digits and uppercase letters, passed with length 6 to GetRandom
	 * to make referral codes.
	 */
	private static String randUpperCaseString ="0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	@Autowired
	private UserHireRepository userHireRepository;

	@Autowired
	private UserReferralRepository userReferralRepository;

	@Autowired
	private UserEntryService userEntryService;

	@Autowired
	private UserHireMapper userHireMapper;

	@Autowired
	private SysConfigService sysConfigService;

	@Autowired
	private UserInfoRepository userInfoRepository;

	@Autowired
	private UserReferralMapper userReferralMapper;
	@Override
	public String getUrl(UserHireUpdateEntity entity) throws Exception {
		// The configured value becomes the prefix of the returned link; without that configuration
		// row no link can be built, so system_error is raised.
		SysConfigTable sysConfigTable = sysConfigService.getByCode("JOB_PROMOTION_LINK");
		if(sysConfigTable==null){
			throw ServiceException.exception("system_error");
		}
		if(Strings.isNullOrEmpty(entity.getReferralCode())){
			// When the caller supplies no code, the entity id is used as the referral user id, and
			// the same id loads the user below.
			UserReferralTable userReferralTable = userReferralRepository.getFirstByReferralUserId(entity.getId());
			if(null==userReferralTable){ //如果推荐码为空，就插入一条信息
				UserInfoTable userTable = userInfoRepository.getFirstById(entity.getId());
				if(userTable==null){
					throw ServiceException.exception("info_not_found");
				}
				// The new referral row takes the user's id, username and email, starts both
				// counters at 0 and gets a freshly generated six-character code.
				userReferralTable = new UserReferralTable();
				userReferralTable.setReferralUserId(userTable.getId());
				userReferralTable.setReferralName(userTable.getUsername());
				userReferralTable.setEmail(userTable.getEmail());
				userReferralTable.setAddTime(new Date());
				userReferralTable.setReferralNum(0);
				userReferralTable.setReferralSuccessNum(0);
				userReferralTable.setReferralCode(GetRandom.getRandom(randUpperCaseString,6));
				userReferralRepository.save(userReferralTable);
			}
			// Writing the code back onto the entity lets one concatenation serve both supplied and
			// looked-up codes; for example, a config value V and a code K3X9QZ give V/K3X9QZ.
			entity.setReferralCode(userReferralTable.getReferralCode());
		}
		return sysConfigTable.getValue()+"/"+entity.getReferralCode();
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void add(UserHireAddEntity entity) throws ServiceException {
		UserHireTable table = new UserHireTable();
		BeanUtils.copyProperties(entity, table);
		// Status 1 is set after the property copy, so it replaces whatever status the request
		// carried.
		table.setHireStatus(1);
		userHireRepository.save(table);
		// The hire row is saved before the code is checked. An unknown code raises referral_error,
		// and with rollbackFor = Exception.class the saved row is rolled back as well.
		if (!Strings.isNullOrEmpty(table.getReferralCode())) {
			UserReferralTable userReferralTable = userReferralRepository.findFirstByReferralCode(table.getReferralCode());
			if (null == userReferralTable) {
				throw ServiceException.exception("referral_error");
			}else{ //增加推荐的人数
				// Only referralNum grows here; referralSuccessNum is left as it was.
				userReferralTable.setReferralNum(userReferralTable.getReferralNum() + 1);
				userReferralRepository.save(userReferralTable);
			}
		}
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void update(UserHireUpdateEntity entity) throws ServiceException {
		UserHireTable table = userHireRepository.findFirstById(entity.getId());
		if (table == null ) {
			throw ServiceException.exception("info_not_found");
		}
		// Every matching property is copied, null values included, so this replaces the stored
		// values wholesale rather than merging them.
		BeanUtils.copyProperties(entity, table);
		userHireRepository.save(table);
	}

	@Override
	public UserHireSearchListDto searchSingle(SingleLongEntity entity) throws ServiceException {
		UserHireTable table = userHireRepository.getFirstById(entity.getId());
		if (table == null) {
			throw ServiceException.exception("info_not_found");
		}
		UserHireSearchListDto userHireSearchListDto = transformSearchListDto(table);
		return userHireSearchListDto;
	}

	@Override
	public ResultWithPagerDto<UserHireSearchListDto> searchPageList(UserHireSearchEntity entity) throws ServiceException {
		// The same count-then-page pattern: no page query runs when the total is null or not
		// positive, and an empty page yields only the pager.
		Integer count = userHireMapper.countList(entity);
		PageDto pageDto = PageDto.format(entity, count);
		if (count == null || count <= 0) {
			return ResultWithPagerDto.success(pageDto);
		}
		List<UserHireTable> userHireTables = userHireMapper.pageList(entity);
		if (userHireTables == null || userHireTables.size() <= 0) {
			return ResultWithPagerDto.success(pageDto);
		}
		List<UserHireSearchListDto> userHireSearchListDtos = new ArrayList<>(userHireTables.size());
		for (UserHireTable userHireTable : userHireTables) {
			UserHireSearchListDto userHireSearchListDto = transformSearchListDto(userHireTable);
			userHireSearchListDtos.add(userHireSearchListDto);
		}
		return ResultWithPagerDto.success(pageDto, userHireSearchListDtos);
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void updateStatus(UserHireUpdateEntity entity) throws Exception {
		UserHireTable table = userHireRepository.findFirstById(entity.getId());
		if (table == null ) {
			throw ServiceException.exception("info_not_found");
		}
		// Statuses 3 and 4 end the flow: once either is stored, any further status change is
		// refused.
		if(3==table.getHireStatus()||4==table.getHireStatus()){
			throw ServiceException.exception("招聘结果不能修改");
		}
		// Only the status and description change here, unlike update, which copies every property.
		table.setHireStatus(entity.getHireStatus());
		table.setHireDesc(entity.getHireDesc());
		userHireRepository.save(table);
		// Reaching status 3 creates an entry record from the stored hire's name and contact
		// fields. Because it runs inside this transaction, a failure in userEntryService.add also
		// undoes the status change.
		if(3==entity.getHireStatus()){
			UserEntryAddEntity entryEntity = new UserEntryAddEntity();
			entryEntity.setHareId(table.getId());
			entryEntity.setEntryName(table.getHireName());
			entryEntity.setFirstName(table.getFirstName());
			entryEntity.setLastName(table.getLastName());
			entryEntity.setEmail(table.getEmail());
			entryEntity.setReferralCode(table.getReferralCode());
			entryEntity.setCallingCode(table.getCallingCode());
			entryEntity.setPhoneNumbe(table.getPhoneNumbe());
			userEntryService.add(entryEntity);
		}
	}

	@Override
	public ResultWithPagerDto<UserReferralDto> getReferralList(UserReferralEntity entity){
		// The list query runs even when the count is zero, and its result is returned exactly as
		// the mapper gives it.
		Integer count = userReferralMapper.countList(entity);
		PageDto pageDto = PageDto.format(entity, count);
		List<UserReferralDto> list = userReferralMapper.getReferralList(entity);
		return ResultWithPagerDto.success(pageDto, list);
	}


	/**
	 * 格式化
	 */
	private UserHireSearchListDto transformSearchListDto(UserHireTable userHireTable) {
		// The DTO receives only the table properties whose names match its own.
		final UserHireSearchListDto userHireSearchListDto = new UserHireSearchListDto();
		BeanUtils.copyProperties(userHireTable, userHireSearchListDto);
		return userHireSearchListDto;
	}


}
