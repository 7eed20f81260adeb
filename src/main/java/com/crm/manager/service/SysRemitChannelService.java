package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.remit.SysRemitChannelSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.config.SendUpdateEmailCodeEntity;
import com.crm.rely.backend.core.entity.system.remit.SysRemitChannelAddEntity;
import com.crm.rely.backend.core.entity.system.remit.SysRemitChannelBaseUpdateEntity;
import com.crm.rely.backend.core.entity.system.remit.SysRemitChannelBatchUpdateEntity;
import com.crm.rely.backend.core.entity.system.remit.SysRemitChannelDeleteEntity;
import com.crm.rely.backend.core.entity.system.remit.SysRemitChannelSearchEntity;
import com.crm.rely.backend.core.entity.system.remit.SysRemitChannelUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
* @filename: SysRemitChannelService
* @introduction: 通道配置接口
*/
public interface SysRemitChannelService {

	/**
	 * 添加
	 * 
	 * @param entity
	 * @throws ServiceException
	 */
	public void add(SysRemitChannelAddEntity entity) throws ServiceException;

	/**
	 * 删除
	 * 
	 * @param entity
	 * @throws ServiceException
	 */
	public void delete(SysRemitChannelDeleteEntity entity) throws ServiceException;

	/**
	 * 修改
	 * 
	 * @param entity
	 * @throws ServiceException
	 */
	public void update(SysRemitChannelUpdateEntity entity) throws ServiceException;

	/**
	 * 保存
	 * 
	 * @param updateEntity
	 * @param baseUpdateEntityList
	 * @throws ServiceException
	 */
	public void save(SysRemitChannelBatchUpdateEntity updateEntity, List<SysRemitChannelBaseUpdateEntity> baseUpdateEntityList) throws ServiceException;

	/**
	 * 分页列表
	 * 
	 * @param entity
	 * @return
	 * @throws ServiceException
	 */
	public ResultWithPagerDto<SysRemitChannelSearchDto> searchPageList(SysRemitChannelSearchEntity entity) throws ServiceException;

	/**
	 * 列表
	 * 
	 * @return
	 * @throws ServiceException
	 */
	public List<SysRemitChannelSearchDto> searchList() throws ServiceException;

	/**
	 * 查询
	 * 
	 * @param entity
	 * @return
	 * @throws ServiceException
	 */
	public SysRemitChannelSearchDto searchSingle(SingleLongEntity entity) throws ServiceException;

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
