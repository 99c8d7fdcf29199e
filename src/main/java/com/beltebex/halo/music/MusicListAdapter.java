/*
 * Binds online song entries to list rows, each showing a cover, song name, singer and a play or
 * pause button. Clicks go to MusicPlayClickListener and MusicPauseClickListener, which call
 * updatePlayingState or pauseSong and then report the song to the ObjectListener. A song's status
 * decides which button getView shows: 1 means playing and 0 means not. MusicLoadingListener
 * records covers that fail to load in failedUrls, and later binds show the default icon for those
 * covers instead of retrying.
 */
package com.beltebex.halo.music;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.beltebex.halo.R;
import com.beltebex.halo.model.music.BaiduMusicVo;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.callback.ObjectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器
 */
public class MusicListAdapter extends BaseAdapter {
    private List<BaiduMusicVo> songs = new ArrayList<BaiduMusicVo>();
    private Activity activity;
    private ImageLoader imageLoader;
    /**
     * Shared with MusicLoadingListener, which appends to it, and checked in getView with a linear
     * contains scan.
     */
    List<String> failedUrls = new ArrayList<String>();

    /**
     * Shows ic_empty while loading and ico_music for an empty or failing URI. Images are cached in
     * memory and on disk, and corners are rounded with a radius of 2.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.
            Builder().showStubImage(R.drawable.ic_empty)
            .showImageForEmptyUri(R.drawable.ico_music)
            .showImageOnFail(R.drawable.ico_music)
            .cacheInMemory().cacheOnDisc().displayer(new RoundedBitmapDisplayer(2)).build();
    ImageView firstImage = null;
    ImageView secondImage = null;
    View emptyView = null;
    ObjectListener listener;


    public MusicListAdapter(Activity context, List<BaiduMusicVo> songList, ObjectListener listener) {
        this.activity = context;
        this.songs = songList;
        this.listener = listener;
        initImageLoader(activity);
    }

    /**
     * 点击播放后，更新列表中节点的播放状态
     *
     * @param position   点击的播放项所在的索引值
     * @param parent     点击的播放项所在的容器
     * @param viewHolder 点击的播放项所在的容器的持有者
     */
    void updatePlayingState(int position, ViewGroup parent, MusicViewHolder viewHolder) {
        // The loop sets the song at position to 1 and every other song to 0, so at most one song
        // is playing. With three songs and position 1, the statuses become 0, 1, 0.
        viewHolder.song.setSongStatus(0);
        int tempPos = 0;
        for (BaiduMusicVo song : songs) {
            if (position == tempPos) {
                song.setSongStatus(1);
            } else {
                song.setSongStatus(0);
            }

            tempPos++;
        }
        // Rebinds the rows so getView switches each row's buttons to match the new statuses.
        notifyDataSetChanged();
    }

    private void updateButtons(boolean isPlaying, MusicViewHolder holder) {
        if (isPlaying) {
            HaloUtils.setVisibleIf(true, holder.pauseButton);
            HaloUtils.setVisibleIf(false, holder.playButton);
        } else {
            HaloUtils.setVisibleIf(false, holder.pauseButton);
            HaloUtils.setVisibleIf(true, holder.playButton);
        }
    }

    /**
     * 暂停播放
     *
     * @param position   当前项索引
     * @param parent     当前项的容器
     * @param viewHolder 当前项的容器的持有者
     */
    void pauseSong(int position, ViewGroup parent, MusicViewHolder viewHolder) {
        // Only this row's buttons change here; no full refresh is requested.
        viewHolder.song.setSongStatus(0);
        updateButtons(false, viewHolder);
    }

    public BaiduMusicVo getSong(int position) {
        return songs.get(position);
    }

    public void initImageLoader(Context context) {
        // Loads run below normal thread priority and keep one size per image in memory. Disk files
        // are named by MD5, and the most recently queued task is processed first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
    }


    @Override
    public int getCount() {
        return songs == null ? 0 : songs.size();
    }

    @Override
    public Object getItem(int i) {
        return getSong(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View reusableView, final ViewGroup viewGroup) {
        // 获取数据
        final BaiduMusicVo song = getSong(i);
        MusicViewHolder holder;
        // 填充行元素布局
        if (reusableView == null) {
            reusableView = LayoutInflater.from(activity).inflate(R.layout.list_item_music_sub_item, viewGroup, false);
            // 转换字符
            ViewHintBinder.applyTextResources(reusableView, R.layout.list_item_music_sub_item);
            // 创建视图容器
            holder = new MusicViewHolder(this);
            // 提取视图
            holder.nameText = (TextView) reusableView.findViewById(R.id.txt_music_name);
            holder.singerText = (TextView) reusableView.findViewById(R.id.txt_singer_name);
            holder.playButton = (ImageView) reusableView.findViewById(R.id.btn_music_play);
            holder.pauseButton = (ImageView) reusableView.findViewById(R.id.btn_music_pause);
            holder.cover = (ImageView) reusableView.findViewById(R.id.icon_music);
            // 保存视图
            reusableView.setTag(holder);
        } else {
            holder = (MusicViewHolder) reusableView.getTag();
        }

        String uri = song.getSongPicSmall();
        // A URL already in failedUrls is not requested again. Any pending load for the recycled
        // cover view is cancelled so it cannot overwrite the fallback icon.
        if (!failedUrls.contains(uri)) {
            imageLoader.displayImage(uri, holder.cover,
                    displayOptions, new MusicLoadingListener(this, uri));
        } else {
            imageLoader.cancelDisplayTask(holder.cover);
            holder.cover.setImageDrawable(null);
            holder.cover.setBackgroundResource(R.drawable.ico_music);
        }

        // New listeners are attached on every bind so a recycled row reports its current position,
        // holder and song.
        holder.playButton.setOnClickListener(new MusicPlayClickListener(this, i, viewGroup, holder, song));
        holder.pauseButton.setOnClickListener(new MusicPauseClickListener(this, i, viewGroup, holder, song));
        // 显示内容
        if (song.getSinger() != null && song.getSinger().trim().length() > 0 && !song.getSinger().trim().equalsIgnoreCase("null")) {
            holder.singerText.setText(song.getSinger());
        } else {
            // A null, blank or literal "null" singer clears the field, so a recycled row does not
            // show the previous singer.
            holder.singerText.setText("");
        }
        holder.nameText.setText(song.getSong());

        // Status 0 shows the play button; any other value shows the pause button.
        if (song.getSongStatus() == 0) {
            holder.playButton.setVisibility(View.VISIBLE);
            holder.pauseButton.setVisibility(View.GONE);
        } else {
            holder.playButton.setVisibility(View.GONE);
            holder.pauseButton.setVisibility(View.VISIBLE);
        }
        holder.nameText.getPaint().setAntiAlias(true);

        // updatePlayingState and pauseSong reset this song's status through the holder.
        holder.song = song;
        return reusableView;
    }
}
