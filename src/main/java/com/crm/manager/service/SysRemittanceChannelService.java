package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.remittance.SysRemittanceChannelSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.config.SendUpdateEmailCodeEntity;
import com.crm.rely.backend.core.entity.system.remittance.SysRemittanceChannelAddEntity;
import com.crm.rely.backend.core.entity.system.remittance.SysRemittanceChannelBasehUpdateEntity;
import com.crm.rely.backend.core.entity.system.remittance.SysRemittanceChannelBatchUpdateEntity;
import com.crm.rely.backend.core.entity.system.remittance.SysRemittanceChannelDeleteEntity;
import com.crm.rely.backend.core.entity.system.remittance.SysRemittanceChannelSearchEntity;
import com.crm.rely.backend.core.entity.system.remittance.SysRemittanceChannelUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
* @filename: SysRemittanceChannelService
* @introduction: 通道配置接口
*/
public interface SysRemittanceChannelService {

	/**
	 * 添加
	 * 
	 * @param entity
	 * @throws ServiceException
	 */
	public void add(SysRemittanceChannelAddEntity entity) throws ServiceException;

	/**
	 * 删除
	 * 
	 * @param entity
	 * @throws ServiceException
	 */
	public void delete(SysRemittanceChannelDeleteEntity entity) throws ServiceException;

	/**
	 * 修改
	 * 
	 * @param entity
	 * @throws ServiceException
	 */
	public void update(SysRemittanceChannelUpdateEntity entity) throws ServiceException;

	/**
	 * 保存
	 * 
	 * @param updateEntity
	 * @param baseUpdateEntityList
	 * @throws ServiceException
	 */
	public void save(SysRemittanceChannelBatchUpdateEntity updateEntity, List<SysRemittanceChannelBasehUpdateEntity> baseUpdateEntityList) throws ServiceException;

	/**
	 * 分页列表
	 * 
	 * @param entity
	 * @return
	 * @throws ServiceException
	 */
	public ResultWithPagerDto<SysRemittanceChannelSearchDto> searchPageList(SysRemittanceChannelSearchEntity entity) throws ServiceException;

	/**
	 * 列表
	 * 
	 * @return
	 * @throws ServiceException
	 */
	public List<SysRemittanceChannelSearchDto> searchList() throws ServiceException;

	/**
	 * 查询
	 * 
	 * @param entity
	 * @return
	 * @throws ServiceException
	 */
	public SysRemittanceChannelSearchDto searchSingle(SingleLongEntity entity) throws ServiceException;

	/**
	 * 验证码
	 * 
	 * @param entity
	 * @throws ServiceException
	 */
	public void sendEmailCode(SendUpdateEmailCodeEntity entity) throws ServiceException;

	/**
	 * 验证文件
	 * 
	 * @param file
	 * @throws ServiceException
	 */
	public void validated(MultipartFile file) throws ServiceException;

	/**
	 * 上传文件
	 * 
	 * @param file
	 * @return
	 * @throws Exception
	 */
	public String uploadFile(MultipartFile file) throws Exception;
}
